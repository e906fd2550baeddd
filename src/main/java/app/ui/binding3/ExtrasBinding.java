/*
 * Abstract data-binding base that only holds a GenericItemViewModel item and forwards its
 * constructor arguments to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.GenericItemViewModel;

public abstract class ExtrasBinding extends ViewDataBinding {

    public GenericItemViewModel item;

    public ExtrasBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
