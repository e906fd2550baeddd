package app.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R$anim;
import com.zomato.ui.android.R$color;

import app.utils.ResourceHelper;

import n7.e.a.e;

public class UrlOpener {

    public static void openInCustomTab(String url, Activity context, e.a customTabsIntentBuilder) {

        try {

            e.a builder = new e.a();
            // Uses the Custom Tabs extra keys: a white toolbar, a slide up on open and a slide
            // down on close.
            final int toolbarColor = ResourceHelper.getColor3(R$color.color_white);
            builder.a.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            int enterAnim = R$anim.slide_in_bottom_fast;
            int noAnim = R$anim.no_anim;
            builder.b = n7.j.a.c.a(context, enterAnim, noAnim).d();
            Bundle exitBundle = n7.j.a.c.a(context, noAnim, R$anim.slide_out_bottom_fast).d();
            builder.a.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitBundle);
            e customTabsIntent = builder.a();

            customTabsIntent.a_4.setData(Uri.parse(url));
            n7.j.b.a.a_2.b(context, customTabsIntent.a_4, customTabsIntent.b);
        } catch (ActivityNotFoundException ex) {
            //Backup case, open the user's default web browser
            try {
                // Reached only when no activity handles the custom tab. A failure here is logged,
                // not thrown.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex2) {
                ZCrashLogger.logException(ex2);
            }
        } catch (Exception ex) {
            // Other exceptions from building or launching the tab are logged instead of
            // propagated.
            ZCrashLogger.logException(ex);
        }
    }
}
