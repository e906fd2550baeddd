/*
 * Creates merchant promo feed rows: the factory picks a callback from the list item, builds the
 * promo view model, inflates the layout and binds the two before returning the holder.
 */
package app.restaurant.menu.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData;

import app.binding.LayoutFeedMerchantPromoBinding;
import restaurant.reviews.PromoFeedItem;
import ui.rv.snap.BaseViewHolder;
import app.list.item.LegacyItem;

public class FeedMerchantPromoViewHolder extends BaseViewHolder<FeedMerchantPromoData, PromoFeedItem> {
    public FeedMerchantPromoViewHolder(ViewDataBinding binding, PromoFeedItem promoFeedItem) {
        super(binding, promoFeedItem);
    }

    /**
     * The layout is inflated against parent without attaching it, which leaves attaching to the
     * list.
     */
    public static FeedMerchantPromoViewHolder create(ViewGroup parent, LegacyItem item) {
        PromoFeedItem promoFeedItem;
        // An item that is not a PromoCallback, including null, yields a view model with a null
        // callback.
        if (item instanceof PromoFeedItem.PromoCallback) {
            promoFeedItem = new PromoFeedItem((PromoFeedItem.PromoCallback) item);
        } else {
            promoFeedItem = new PromoFeedItem(null);
        }

        LayoutFeedMerchantPromoBinding binding = LayoutFeedMerchantPromoBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);

        binding.setViewModel(promoFeedItem);
        return new FeedMerchantPromoViewHolder(binding, promoFeedItem);
    }
}
