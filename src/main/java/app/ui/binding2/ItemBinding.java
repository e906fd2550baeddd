/*
 * Abstract binding for an item view showing a NitroTextItemModel: subclasses implement setItem,
 * getItem returns the stored model, and bind recovers the binding attached to an inflated view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.nitrotext.NitroTextItemModel;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public NitroTextItemModel mItem;

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(NitroTextItemModel item);

    public NitroTextItemModel getItem() {
        return mItem;
    }

    /** The binding of an inflated item_nitrotextview view. */
    public static ItemBinding bind(View view) {
        // The cast throws ClassCastException if the view's binding is of another class.
        return (ItemBinding) DataBindingUtil.bind(view);
    }
}
