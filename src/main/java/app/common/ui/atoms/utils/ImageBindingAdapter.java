package app.common.ui.atoms.utils;

import android.view.View;

import uikit.common.bindings.view.shape.outline.RoundedOutlineProvider2;

public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /**
     * Rounds all corners of the view by the radius in pixels and clips its content to them.
     */
    public static void setCornerRadius(View view, float radius) {
        view.setOutlineProvider(new RoundedOutlineProvider2(radius));
        view.setClipToOutline(true);
    }
}
