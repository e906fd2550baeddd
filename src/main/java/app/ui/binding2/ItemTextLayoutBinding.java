package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.view.TextItemView;

/**
 * Binding of the text row at the end of a list (item_text_layout), bound to its TextItemView.
 */
public abstract class ItemTextLayoutBinding extends ViewDataBinding {

    public TextItemView viewModel;

    public ItemTextLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(TextItemView viewModel);
}
