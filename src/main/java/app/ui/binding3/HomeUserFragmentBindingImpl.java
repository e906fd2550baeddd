package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of home_user_fragment, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class HomeUserFragmentBindingImpl extends PlainLayoutBinding {

    public HomeUserFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
