/*
 * Abstract data-binding base that holds only a ClickableItemViewModel item. A subclass forwards
 * its constructor arguments here and implements setItem.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.ClickableItemViewModel;

public abstract class SingleAttrBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ClickableItemViewModel item;

    public SingleAttrBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ClickableItemViewModel item);
}
