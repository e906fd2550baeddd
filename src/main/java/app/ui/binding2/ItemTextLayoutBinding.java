package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.view.TextItemView;

/**
 * Binding of the text row at the end of a list (item_text_layout), bound to its TextItemView.
 */
public abstract class ItemTextLayoutBinding extends ViewDataBinding {

    public TextItemView viewModel;

    /** The row's container (the root), whose padding the lists adjust. */
    public final View linearLayoutContainer;

    public ItemTextLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        linearLayoutContainer = root;
    }

    public abstract void setViewModel(TextItemView viewModel);
}
