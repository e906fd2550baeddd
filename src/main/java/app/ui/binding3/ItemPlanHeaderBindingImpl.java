package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_plan_header, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemPlanHeaderBindingImpl extends PlainLayoutBinding {

    public ItemPlanHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
