/*
 * Static adapters that each change one dimension of a view and leave the rest alone. Layout size
 * goes through the view's params, padding through the relative setters so start and end follow the
 * layout direction, and margins change only when the parent's params carry them. Each size or
 * margin change ends with setLayoutParams, which requests a new layout; changing the params object
 * alone would not.
 */
package uikit.core.view.binding.adapters.layout;

import android.view.View;
import android.view.ViewGroup;

import app.common.ui.atoms.utils.ImageBindingAdapter;

/**
 * Binding adapters of the generated bindings for a view's shape, size, padding and margins.
 * Sizes and paddings are in pixels; a view without layout params gets them set first.
 */
public final class CornerRadiusUtils {

    private CornerRadiusUtils() {
    }

    public static void setCornerRadius(View view, float radius) {
        // All radius handling lives in ImageBindingAdapter.
        ImageBindingAdapter.setCornerRadius(view, radius);
    }

    public static void setHeight(View view, int height) {
        // Same as setLayoutHeight, so either binding name sets the height.
        setLayoutHeight(view, height);
    }

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = layoutParams(view);
        // Only the height changes; a view with no params gets a wrap-content width from
        // layoutParams.
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = layoutParams(view);
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setPadding(View view, int padding) {
        view.setPaddingRelative(padding, padding, padding, padding);
    }

    public static void setPaddingStart(View view, int padding) {
        // Start is the left in left-to-right layouts and the right in right-to-left ones; the
        // other three sides are read back unchanged.
        view.setPaddingRelative(padding, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingEnd(View view, int padding) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), padding, view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, int padding) {
        view.setPaddingRelative(view.getPaddingStart(), padding, view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, int padding) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), padding);
    }

    /** A padding given as a dimension (a float), truncated to pixels as a pixel offset is. */
    public static void setPaddingBottom(View view, float padding) {
        // The cast truncates toward zero: 12.9 becomes 12 and -0.5 becomes 0.
        setPaddingBottom(view, (int) padding);
    }

    /**
     * The spacing before the view: its start margin, when its parent gives it margins.
     */
    public static void setStartSpacing(View view, float spacing) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // If the parent's params have no margins, the view is left unchanged and no error is
        // raised.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart((int) spacing);
            view.setLayoutParams(params);
        }
    }

    /**
     * The view's margins, in pixels, when its parent gives it margins.
     */
    public static void setMarginStart(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart((int) margin);
            view.setLayoutParams(params);
        }
    }

    public static void setMarginEnd(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast truncates, so a margin of 7.8 becomes 7 pixels; params without margins are
        // ignored.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd((int) margin);
            view.setLayoutParams(params);
        }
    }

    public static void setMarginTop(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Top and bottom have no relative form, so the margin fields are set directly.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = (int) margin;
            view.setLayoutParams(params);
        }
    }

    public static void setMarginBottom(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = (int) margin;
            view.setLayoutParams(params);
        }
    }

    private static ViewGroup.LayoutParams layoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // The new params are not attached here; callers attach them with setLayoutParams after
            // setting a size.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return params;
    }

    /** The view's elevation, in pixels. */
    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    /** Paints the toolbar's background in the given colour. */
    public static void applyToolbarColor(View toolbar, int color) {
        // The background becomes a plain fill of this colour, dropping any shape the old
        // background drew.
        toolbar.setBackgroundColor(color);
    }
}
