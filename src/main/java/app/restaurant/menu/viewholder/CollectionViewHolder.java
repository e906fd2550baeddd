/*
 * Wraps a collection item binding in a view holder typed for collection data.
 */
package app.restaurant.menu.viewholder;

import com.zomato.restaurantkit.newRestaurant.models.CollectionData;

import app.core.restaurant.databinding.CollectionBinding;
import restaurant.reviews.CollectionItemViewModel;
import ui.rv.snap.BaseViewHolder;

public class CollectionViewHolder extends BaseViewHolder<CollectionData, CollectionItemViewModel> {

    public static final int viewType = 0;


    public CollectionViewHolder(CollectionBinding binding) {
        // Reuses whatever view model the binding already holds rather than creating one.
        super(binding, binding.getViewModel());
    }
}
