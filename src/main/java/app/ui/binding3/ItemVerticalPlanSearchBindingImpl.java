package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_vertical_plan_search, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemVerticalPlanSearchBindingImpl extends PlainLayoutBinding {

    public ItemVerticalPlanSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
