/*
 * Declares the abstract binding for a layout that holds two included action-button bindings and
 * two linear containers. It is driven by an IconLabelViewModel2, which a concrete subclass accepts
 * through setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.orderrating.ui.SnippetActionButtonBinding;
import app.restaurant.detail.IconLabelViewModel2;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final SnippetActionButtonBinding topButton;

    public final LinearLayout leftContainer;

    public final SnippetActionButtonBinding rightButton;

    public final LinearLayout bottomContainer;

    public IconLabelViewModel2 viewModel;

    public static final int NONE = 0;

    public IconLabelBinding(Object bindingComponent, View view, int localFieldCount, SnippetActionButtonBinding topButton, LinearLayout leftContainer, SnippetActionButtonBinding rightButton, LinearLayout bottomContainer) {
        super(bindingComponent, view, localFieldCount);
        this.topButton = topButton;
        this.leftContainer = leftContainer;
        this.rightButton = rightButton;
        this.bottomContainer = bottomContainer;
    }

    public abstract void setViewModel(IconLabelViewModel2 viewModel);

    /** Binds an already inflated view of this binding's layout. */
    public static IconLabelBinding bind(View view) {
        // The generic result is cast to IconLabelBinding on return, so a view bound to a different
        // layout fails here with a ClassCastException.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
