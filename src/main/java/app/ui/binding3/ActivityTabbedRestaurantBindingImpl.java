package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_tabbed_restaurant, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ActivityTabbedRestaurantBindingImpl extends PlainLayoutBinding {

    public ActivityTabbedRestaurantBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
