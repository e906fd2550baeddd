package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of shimmer_restaurant_header, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ShimmerRestaurantHeaderBindingImpl extends PlainLayoutBinding {

    public ShimmerRestaurantHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
