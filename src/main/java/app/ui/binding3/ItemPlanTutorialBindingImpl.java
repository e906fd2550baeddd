package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_plan_tutorial, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemPlanTutorialBindingImpl extends PlainLayoutBinding {

    public ItemPlanTutorialBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
