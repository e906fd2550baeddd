package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import restaurant.reviews.CollectionItemViewModel;

/**
 * Base of the collection card binding: holds the bound CollectionItemViewModel. Subclasses decide
 * how setModel stores it and triggers a rebind.
 */
public abstract class RvItemData extends ViewDataBinding {

    public CollectionItemViewModel mModel;

    public RvItemData(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(CollectionItemViewModel model);
}
