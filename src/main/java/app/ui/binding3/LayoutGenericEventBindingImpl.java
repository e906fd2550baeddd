package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_generic_event, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutGenericEventBindingImpl extends PlainLayoutBinding {

    public LayoutGenericEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
