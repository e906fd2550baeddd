package uikit.common.bindings.view.shape.outline;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding helpers that size a view in pixels.
 */
public final class CornerRadiusUtils {

    private CornerRadiusUtils() {
    }

    /**
     * Sets the view's width.
     */
    public static void setLayoutSize(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Makes the view a square of the given side.
     */
    public static void setImageSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        } else {
            params.width = size;
            params.height = size;
            view.setLayoutParams(params);
        }
    }
}
