/*
 * Looks up colours, strings, dimensions, drawables, floats and display metrics through a static
 * Context assigned from outside, and turns server colour names or hex strings into colour ints.
 * Colour names pass through getColorByName, which returns 0 while context is null; the id-based
 * lookups need context set. Numbered and renamed methods forward to the base lookups unchanged.
 */
package app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zomato.commons.R;

public class ResourceHelper {

    public static Context context;

    public static int getColorByName(String colorName) {
        // A null or empty name, or an unset context, gives 0, which is transparent black.
        if (TextUtils.isEmpty(colorName) || context == null) {
            return 0;
        }
        // Trimming and lower-casing make " Light-Grey " match "light-grey".
        colorName = colorName.trim().toLowerCase();
        switch (colorName) {

            case "red":
                return context.getResources().getColor(R.color.z_color_error_red);
            case "orange":
                return context.getResources().getColor(R.color.runnr_orange);
            case "gold":
                return context.getResources().getColor(R.color.z_color_gold_type);
            case "green":
                return context.getResources().getColor(R.color.z_color_green);
            case "grey":
                return context.getResources().getColor(R.color.z_color_grey);
            case "blue":
                return context.getResources().getColor(R.color.z_color_blue);

            case "light-red":
                return context.getResources().getColor(R.color.color_light_red);
            case "light-orange":
                return context.getResources().getColor(R.color.color_light_orange);
            case "light-gold":
                return context.getResources().getColor(R.color.z_gold_color);
            case "light-grey":
                // light-grey and dark-grey both resolve to z_color_divider.
                return context.getResources().getColor(R.color.z_color_divider);
            case "light-blue":
                return context.getResources().getColor(R.color.blue_light_gradient);

            case "dark-red":
                return context.getResources().getColor(R.color.color_red_dark);
            case "dark-grey":
                return context.getResources().getColor(R.color.z_color_divider);
            case "dark-blue":
                return context.getResources().getColor(R.color.z_text_color);

            case "white":
                return context.getResources().getColor(R.color.color_white);

            case "pink":
                return context.getResources().getColor(R.color.color_pink_separator);

            // Unknown names fall back to z_text_color, the colour dark-blue also maps to.
            default:
                return context.getResources().getColor(R.color.z_text_color);

        }
    }

    public static int getColor(int resId) {
        // Unlike getColorByName, this and the other id lookups use context without a null check,
        // so it must be set first.
        return context.getResources().getColor(resId);
    }

    public static int getThemeColor(int resId) {
        int[] attrs = new int[]{resId};
        // Reads the attribute from the context's theme; an undefined attribute falls back to
        // black.
        TypedArray a = context.obtainStyledAttributes(attrs);
        int result = a.getColor(0, getColor(android.R.color.black));
        // The TypedArray is recycled once read and must not be used afterwards.
        a.recycle();
        return result;
    }

    public static int getColorWithAlpha(int baseColor, float alpha) {
        int color = getColor(baseColor);
        // alpha is a 0 to 1 fraction scaled to 0 to 255 and truncated, so 0.5 gives 127; the
        // resource colour's own alpha is replaced.
        int alphaInt = (int) (alpha * 255.0F);
        color = androidx.core.graphics.ColorUtils.setAlphaComponent(color, alphaInt);
        return color;
    }

    public static float getDimension(int resId) {
        return context.getResources().getDimension(resId);
    }

    public static int getDimensionPixelOffset(int resId) {
        // getDimensionPixelOffset truncates the pixel value, while getDimensionPixelSize rounds it
        // and gives at least 1 px for a non-zero size.
        return context.getResources().getDimensionPixelOffset(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    public static Drawable getDrawable(int resId) {
        // Context.getDrawable resolves the drawable with the context's theme.
        return context.getDrawable(resId);
    }

    public static float getFloatValue(int resId) {
        TypedValue outValue = new TypedValue();
        // resolveRefs true follows references to the final value, which getFloat reads as a float.
        context.getResources().getValue(resId, outValue, true);
        return outValue.getFloat();
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static String getString(int resId) {
        return context.getResources().getString(resId);
    }

    /*
     * Callers name the lookups above with a numbered suffix as well (getColor3, getString2, ...);
     * each is the lookup it names.
     */
    public static int getColor3(int resId) {
        return getColor(resId);
    }

    public static String getString2(int resId) {
        return getString(resId);
    }

    public static String getString3(int resId) {
        return getString(resId);
    }

    public static float getDimension2(int resId) {
        return getDimension(resId);
    }

    public static int getDimensionPixelOffset2(int resId) {
        return getDimensionPixelOffset(resId);
    }

    public static int getDimensionPixelSize2(int resId) {
        return getDimensionPixelSize(resId);
    }

    /**
     * The pixels of a dp dimension resource, under the name the snippet builders use.
     */
    public static int dpToPx(int dimenResId) {
        // Takes a dimension id, not a dp count: a 16dp dimension on a screen of density 3 gives
        // 48.
        return getDimensionPixelSize(dimenResId);
    }

    public static String getStringWithArg(int resId, int value) {
        // value fills the string's format placeholder.
        return context.getResources().getString(resId, value);
    }

    public static String getStringWithArgs(int resId, Object... args) {
        return context.getResources().getString(resId, args);
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return getDisplayMetrics();
    }

    /**
     * The colour named by a server colour string ("red", "light-grey", ...), as getColorByName.
     */
    public static int getColor(String colorName) {
        return getColorByName(colorName);
    }

    /**
     * A colour string: "#rrggbb" or "#aarrggbb" is parsed as such (0 when malformed); anything
     * else is taken as a server colour name, as getColorByName.
     */
    public static int parseColor(String color) {
        // The string is trimmed before both the prefix test and parsing, so " #FF0000 " parses as
        // opaque red.
        if (color != null && color.trim().startsWith("#")) {
            try {
                return android.graphics.Color.parseColor(color.trim());
            } catch (IllegalArgumentException e) {
                // Malformed hex such as "#12" gives 0 rather than an exception.
                return 0;
            }
        }
        // Names and null go to getColorByName, which gives 0 for null.
        return getColorByName(color);
    }
}
