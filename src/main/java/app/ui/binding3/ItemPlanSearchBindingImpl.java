package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_plan_search, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemPlanSearchBindingImpl extends PlainLayoutBinding {

    public ItemPlanSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
