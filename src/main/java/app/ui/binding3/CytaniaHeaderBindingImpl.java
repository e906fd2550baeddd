package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of cytania_header, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class CytaniaHeaderBindingImpl extends PlainLayoutBinding {

    public CytaniaHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
