package app.ui.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapters of the refer header: the toolbar's inset below the status bar.
 */
public final class CornerRadiusUtils {

    private CornerRadiusUtils() {
    }

    /** Moves the view down by the given inset (its top margin, in pixels). */
    public static void setTopInset(View view, int inset) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = inset;
            view.setLayoutParams(params);
        }
    }
}
