package app.core.lib.views;

import android.view.View;

import com.zomato.ui.android.R;

/**
 * View helpers of the toolbar's left icon: each icon type starts from a reset view, and the back and
 * cross types make it the navigation control.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /**
     * Clears what an earlier icon type may have left on the view: its rotation and its spoken
     * description.
     */
    public static void resetView(View view) {
        if (view == null) {
            return;
        }
        view.setRotation(0f);
        view.setContentDescription(null);
    }

    /**
     * Marks the view as the screen's navigate-up control for accessibility services.
     */
    public static void setupNavigationView(View view) {
        if (view == null) {
            return;
        }
        view.setContentDescription(view.getContext().getString(R.string.abc_action_bar_up_description));
    }
}
