package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_gold_plan_res, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutGoldPlanResBindingImpl extends PlainLayoutBinding {

    public LayoutGoldPlanResBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
