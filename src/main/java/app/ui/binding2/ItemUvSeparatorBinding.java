package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_uv_separator, the layout that {@link SeparatorBindingImpl} binds.
 */
public class ItemUvSeparatorBinding extends SeparatorBindingImpl {

    public ItemUvSeparatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
