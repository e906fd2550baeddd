package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of user_collection_detail_empty_layout, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class UserCollectionDetailEmptyLayoutBindingImpl extends PlainLayoutBinding {

    public UserCollectionDetailEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
