package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.drawer.handlers.DrawerViewModelContract;

/**
 * Binding of a drawer row that shows a drawer model (its two buttons and their texts).
 */
public abstract class ModelBinding extends ViewDataBinding {
    public DrawerViewModelContract model;

    public ModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(DrawerViewModelContract model);
}
