package app.binding;

import android.view.View;

import app.core.restaurant.databinding.CollectionBinding;

/**
 * Base of the collection card binding, under the name its implementation extends: the card's
 * model and setModel stand in CollectionBinding.
 */
public abstract class RvItemData extends CollectionBinding {

    public RvItemData(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
