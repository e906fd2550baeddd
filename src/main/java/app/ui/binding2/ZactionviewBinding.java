package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding3.PlainLayoutBinding;

/**
 * Binding of zactionview, bound from its root views, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ZactionviewBinding extends PlainLayoutBinding {

    public ZactionviewBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots);
    }
}
