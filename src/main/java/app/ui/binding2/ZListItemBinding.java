package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.zlist.ZListItemModel;

/**
 * Base for bindings driven by one ZListItemModel. Subclasses supply setItem.
 */
public abstract class ZListItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ZListItemModel item;

    static {
        DEFAULT_VALUE = 0;
    }

    public ZListItemBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public abstract void setItem(ZListItemModel item);
}
