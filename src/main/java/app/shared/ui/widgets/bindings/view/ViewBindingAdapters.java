package app.shared.ui.widgets.bindings.view;

import android.view.View;

import app.ui.image.ImageBindings;

/**
 * Binding methods that the generated bindings call on any view.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** Shows the view, or hides it with GONE so it takes no layout space. */
    public static void setVisible(View view, boolean isVisible) {
        ImageBindings.setVisible(view, isVisible);
    }
}
