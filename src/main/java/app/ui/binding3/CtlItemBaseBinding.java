/*
 * Keeps a clickable item model for the layout's expressions; the class declares no view fields,
 * and the subclass implements setItem to store the model.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.ClickableItemViewModel;

/**
 * The generated base of {@link CtlItemBinding}: its item variable.
 */
public abstract class CtlItemBaseBinding extends ViewDataBinding {
    protected ClickableItemViewModel mItem;

    protected CtlItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ClickableItemViewModel item);
}
