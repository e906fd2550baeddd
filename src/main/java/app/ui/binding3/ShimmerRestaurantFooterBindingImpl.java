package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of shimmer_restaurant_footer, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ShimmerRestaurantFooterBindingImpl extends PlainLayoutBinding {

    public ShimmerRestaurantFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
