package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.itemclick.ItemBindingModel;

/**
 * Binding of one detail row (the booking page's top and bottom action rows, the item header
 * layout); nothing reads its views by name.
 */
public abstract class DetailRowBinding extends ViewDataBinding {
    public DetailRowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the row's header item. */
    public abstract void setItem(ItemBindingModel item);
}
