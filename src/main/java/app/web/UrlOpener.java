/*
 * Opens a URL in a Custom Tab with a white toolbar and slide-up animations, and falls back to a
 * plain ACTION_VIEW intent when no activity handles the tab. A failed fallback and any other
 * exception are logged, not thrown.
 */
package app.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;

import app.utils.ResourceHelper;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class UrlOpener {

    public static void openInCustomTab(String url, Activity context, CustomTabsIntent.Builder customTabsIntentBuilder) {

        try {

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            final int toolbarColor = ResourceHelper.getColor3(R.color.color_white);
            builder.setToolbarColor(toolbarColor);
            int enterAnim = R.anim.slide_in_bottom_fast;
            int noAnim = R.anim.no_anim;
            builder.setStartAnimations(context, enterAnim, noAnim);
            builder.setExitAnimations(context, noAnim, R.anim.slide_out_bottom_fast);
            CustomTabsIntent customTabsIntent = builder.build();

            customTabsIntent.intent.setData(Uri.parse(url));
            // startAnimationBundle carries the start animations set above; the exit animations
            // travel inside the intent.
            ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        } catch (ActivityNotFoundException ex) {
            //Backup case, open the user's default web browser
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Only ActivityNotFoundException reaches this fallback; other failures go straight
                // to the logger below.
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex2) {
                ZCrashLogger.logException(ex2);
            }
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
    }
}
