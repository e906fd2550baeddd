/*
 * Creates merchant event feed rows: the factory picks a callback from the list item, builds the
 * event view model, inflates the layout and binds the two before returning the holder.
 */
package app.restaurant.menu.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;

import app.binding.LayoutFeedMerchantEventBinding;
import restaurant.reviews.EventFeedItem;
import ui.rv.snap.BaseViewHolder;
import app.list.item.LegacyItem;

public class FeedMerchantEventViewHolder extends BaseViewHolder<FeedMerchantEventData, EventFeedItem> {
    public FeedMerchantEventViewHolder(ViewDataBinding binding, EventFeedItem eventFeedItem) {
        super(binding, eventFeedItem);
    }

    /**
     * The layout is inflated against parent without attaching it, which leaves attaching to the
     * list.
     */
    public static FeedMerchantEventViewHolder create(ViewGroup parent, LegacyItem item) {
        EventFeedItem eventFeedItem;
        // An item that is not an EventCallback, including null, yields a view model with a null
        // callback.
        if (item instanceof EventFeedItem.EventCallback) {
            eventFeedItem = new EventFeedItem((EventFeedItem.EventCallback) item);
        } else {
            eventFeedItem = new EventFeedItem(null);
        }

        LayoutFeedMerchantEventBinding binding = LayoutFeedMerchantEventBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);

        binding.setViewModel(eventFeedItem);
        return new FeedMerchantEventViewHolder(binding, eventFeedItem);
    }
}
