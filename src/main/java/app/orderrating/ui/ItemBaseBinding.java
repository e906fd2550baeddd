/*
 * Declares an abstract data binding base that keeps a SeparatorViewModel in mItem. Concrete
 * bindings supply setItemViewModel to take a new model.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cart.viewmodel.SeparatorViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public SeparatorViewModel mItem;

    public ItemBaseBinding(Object localFieldCount, View root, int i) {
        super(localFieldCount, root, i);
    }

    public abstract void setItemViewModel(SeparatorViewModel itemViewModel);

    public static final int bindingVersion = 0;
}
