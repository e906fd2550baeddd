/*
 * Abstract data binding that carries a ZTextButtonViewModel. setData is left to subclasses, and
 * bind obtains the binding for an existing view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cart.viewmodel.ZTextButtonViewModel;

public abstract class SimpleItemBinding extends ViewDataBinding {
    public static final int NO_ID;

    public ZTextButtonViewModel data;

    static {
        NO_ID = 0;
    }

    public SimpleItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(ZTextButtonViewModel data);

    /** The binding of an inflated item_ztextbutton view. */
    public static SimpleItemBinding bind(View view) {
        // The cast throws ClassCastException if the library returns a binding of a different type
        // for the view's layout.
        return (SimpleItemBinding) DataBindingUtil.bind(view);
    }

}
