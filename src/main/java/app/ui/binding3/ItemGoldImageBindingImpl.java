package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_gold_image, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemGoldImageBindingImpl extends PlainLayoutBinding {

    public ItemGoldImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
