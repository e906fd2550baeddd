package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.PlanListViewModel;

/**
 * Base binding of the plan list: up to three plan sections, bound to the PlanListViewModel
 * (variable 822).
 */
public abstract class SnippetBinding extends ViewDataBinding {

    public PlanListViewModel model;

    public SnippetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setModel(PlanListViewModel model);
}
