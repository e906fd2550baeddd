package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_search_label, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemSearchLabelBindingImpl extends PlainLayoutBinding {

    public ItemSearchLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
