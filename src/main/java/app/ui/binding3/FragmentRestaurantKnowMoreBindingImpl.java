package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_restaurant_know_more, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class FragmentRestaurantKnowMoreBindingImpl extends PlainLayoutBinding {

    public FragmentRestaurantKnowMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
