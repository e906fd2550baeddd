package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of home_user_fragment (the layout file fragment_home_user, which HomeUserFragment
 * inflates through its view stub), the layout that {@link CroppedImageButtonBindingImpl} binds.
 */
public class HomeUserFragmentBindingImpl extends CroppedImageButtonBindingImpl {

    public HomeUserFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
