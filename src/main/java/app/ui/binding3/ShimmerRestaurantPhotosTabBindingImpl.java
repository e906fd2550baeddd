package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of shimmer_restaurant_photos_tab, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ShimmerRestaurantPhotosTabBindingImpl extends PlainLayoutBinding {

    public ShimmerRestaurantPhotosTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
