package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class ActivityUtils {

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

    public static void copyToClipboard(Context context, String text, String toastMessage) {
        app.common.ui.ActivityUtils.copyToClipboard(context, text, toastMessage);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return app.common.ui.ActivityUtils.isFinishingOrDestroyed(activity);
    }
}
