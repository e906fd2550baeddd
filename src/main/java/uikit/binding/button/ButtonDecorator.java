package uikit.binding.button;

import android.view.View;

/**
 * Binding adapters of a button's padding: the top or bottom padding is set and the other sides are
 * kept.
 */
public final class ButtonDecorator {

    private ButtonDecorator() {
    }

    public static void setTopPadding(View view, int topPadding) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setBottomPadding(View view, int bottomPadding) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
        }
    }
}
