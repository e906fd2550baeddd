package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_res_menu_cart, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ActivityResMenuCartBindingImpl extends PlainLayoutBinding {

    public ActivityResMenuCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
