package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class ActivityUtils {

    /** When the app's process loaded this class (epoch millis), for timing tasks from the start. */
    public static final Long START_TIME = System.currentTimeMillis();

    private ActivityUtils() {
    }

    /**
     * Opens the deep link inside this app (its router resolves it), with the extras when given.
     * Empty links and links nothing can open are ignored.
     */
    public static void openDeepLink(Context context, String deeplink, Bundle extras) {
        if (context == null || TextUtils.isEmpty(deeplink)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * The same as openDeepLink, under the name most callers use.
     */
    public static void openDeeplink(Context context, String deeplink, Bundle extras) {
        openDeepLink(context, deeplink, extras);
    }

    /**
     * Opens a web url in the app that handles it (a browser), with the extras when given. Empty
     * urls and urls nothing can open are ignored.
     */
    public static void openUrl(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Starts directions to the point in the maps app, by the one-letter travel mode ("d" driving,
     * "w" walking, "r" transit). Nothing happens when no app can show them.
     */
    public static void openMapDirections(double latitude, double longitude, Activity activity, String travelMode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=" + travelMode));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * True when there is no activity or it has been destroyed.
     */
    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    public static void copyToClipboard(Context context, String text, String toastMessage) {
        app.common.ui.ActivityUtils.copyToClipboard(context, text, toastMessage);
    }

    /** Shows the message as a toast, short unless a duration is given; an empty message shows nothing. */
    public static void showToast(Context context, String message, Integer duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        android.widget.Toast.makeText(context, message, duration != null ? duration : android.widget.Toast.LENGTH_SHORT).show();
    }

    public static boolean isActivityInvalid(Activity activity) {
        return app.common.ui.ActivityUtils.isFinishingOrDestroyed(activity);
    }
}
