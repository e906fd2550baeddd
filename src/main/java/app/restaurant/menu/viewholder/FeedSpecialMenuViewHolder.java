/*
 * Creates special menu feed rows: the factory uses the list item as the callback when it can,
 * builds the special menu view model, inflates the layout and binds the two before returning the
 * holder.
 */
package app.restaurant.menu.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;

import app.binding.LayoutFeedSpecialMenuBinding;
import restaurant.reviews.SpecialMenuFeedItem;
import ui.rv.snap.BaseViewHolder;
import app.list.item.LegacyItem;

public class FeedSpecialMenuViewHolder extends BaseViewHolder<FeedSpecialMenuData, SpecialMenuFeedItem> {
    public FeedSpecialMenuViewHolder(ViewDataBinding binding, SpecialMenuFeedItem specialMenuItem) {
        super(binding, specialMenuItem);
    }

    /**
     * The layout is inflated against parent without attaching it, which leaves attaching to the
     * list.
     */
    public static FeedSpecialMenuViewHolder create(ViewGroup parent, LegacyItem item) {
        SpecialMenuFeedItem specialMenuFeedItem;
        // An item that is not a SpecialMenuCallback, including null, yields a view model with a
        // null callback.
        if (item instanceof SpecialMenuFeedItem.SpecialMenuCallback) {
            specialMenuFeedItem = new SpecialMenuFeedItem((SpecialMenuFeedItem.SpecialMenuCallback) item);
        } else {
            specialMenuFeedItem = new SpecialMenuFeedItem(null);
        }

        LayoutFeedSpecialMenuBinding binding = LayoutFeedSpecialMenuBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);

        binding.setViewModel(specialMenuFeedItem);
        return new FeedSpecialMenuViewHolder(binding, specialMenuFeedItem);
    }
}
