package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_zuk_button, the layout that {@link ZukButtonBinding} binds.
 */
public class ItemZukButtonBinding extends ZukButtonBinding {

    public ItemZukButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
