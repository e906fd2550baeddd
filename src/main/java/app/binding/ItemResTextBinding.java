/*
 * Abstract binding base for a layout bound to an ItemResTextVM. Subclasses implement setViewModel,
 * and bind attaches a binding to an inflated view through DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import restaurant.reviews.ItemResTextVM;

public abstract class ItemResTextBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    public ItemResTextVM viewModel;

    public ItemResTextBinding(Object bindingComponent, View rootView, int index) {
        super(bindingComponent, rootView, index);
    }

    public abstract void setViewModel(ItemResTextVM viewModel);

    /** Binds an already inflated view of this binding's layout. */
    public static ItemResTextBinding bind(View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
