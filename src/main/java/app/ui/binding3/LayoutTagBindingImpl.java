package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_tag, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutTagBindingImpl extends PlainLayoutBinding {

    public LayoutTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
