package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.searchplace.location.LocationViewModel;

/**
 * Base binding of a location list item (item_location_search): it holds the LocationViewModel the row
 * shows.
 */
public abstract class ItemBinding2 extends ViewDataBinding {

    public LocationViewModel model;

    public ItemBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setModel(LocationViewModel model);
}
