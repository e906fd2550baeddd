/*
 * Static helpers that fetch strings, colours, drawables and dimensions; each call asks CoreKit for
 * its context, so any of them throws IllegalStateException when CoreKit.init has not run. Results
 * follow that context's theme and configuration, not any activity's.
 */
package com.zomato.commons.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.zomato.commons.common.CoreKit;

/**
 * Reads the app's resources through the application context held by {@link CoreKit}.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Context getContext() {
        return CoreKit.getInstance().getApplicationContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * This and the next three overloads all pass their format arguments to Context.getString.
     */
    public static String getString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static String getStringWithArg(int resId, Object arg) {
        return getContext().getString(resId, arg);
    }

    public static String getStringWithArgs(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static float getDimension(int resId) {
        return getResources().getDimension(resId);
    }

    /**
     * The offset truncates the scaled value, while getDimensionPixelSize rounds it and makes any
     * nonzero size at least one pixel: 2.25 px gives 2 from both, but 0.25 px gives 0 here and 1
     * there.
     */
    public static int getDimensionPixelOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * The colour that the app theme gives the attribute, e.g. android.R.attr.textColorPrimary.
     */
    public static int getThemeColor(int attr) {
        TypedValue value = new TypedValue();
        Context context = getContext();
        context.getTheme().resolveAttribute(attr, value, true);
        // A nonzero resourceId means the attribute refers to a colour resource, which is then
        // loaded; otherwise value.data carries the colour inline.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}
