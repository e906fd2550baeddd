package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding3.PlainLayoutBinding;

/**
 * Binding of item_home_footer, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemHomeFooterBinding extends PlainLayoutBinding {

    public ItemHomeFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
