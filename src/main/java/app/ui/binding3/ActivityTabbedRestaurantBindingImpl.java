package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.core.databinding.ResTabbedActivityBinding;

/**
 * Binding of activity_tabbed_restaurant (the layout file res_tabbed_activity_layout of the tabbed
 * restaurant page), the layout that {@link ResTabbedActivityBinding} binds.
 */
public class ActivityTabbedRestaurantBindingImpl extends ResTabbedActivityBinding {

    public ActivityTabbedRestaurantBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
