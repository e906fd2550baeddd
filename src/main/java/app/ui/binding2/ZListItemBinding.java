/*
 * Abstract binding base for the item_zactionview row that holds a ZListItemModel; subclasses
 * implement setItem, and the static inflate builds the concrete binding through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.zlist.ZListItemModel;
import com.zomato.ui.android.R;

public abstract class ZListItemBinding extends ViewDataBinding {
    /**
     * Constant 0, assigned in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public ZListItemModel item;

    static {
        DEFAULT_VALUE = 0;
    }

    public ZListItemBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public abstract void setItem(ZListItemModel item);

    /** Inflates the item_zactionview row into parent (attached when asked) and binds it. */
    public static ZListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ZListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_zactionview, parent, attachToParent, null);
    }
}
