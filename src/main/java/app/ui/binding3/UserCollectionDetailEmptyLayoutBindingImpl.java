package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of user_collection_detail_empty_layout, the page's included empty state (see {@link EmptyHeaderView}).
 */
public class UserCollectionDetailEmptyLayoutBindingImpl extends EmptyHeaderView {

    public UserCollectionDetailEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
