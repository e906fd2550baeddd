package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of buffet_details_layout, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class BuffetDetailsLayoutBindingImpl extends PlainLayoutBinding {

    public BuffetDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
