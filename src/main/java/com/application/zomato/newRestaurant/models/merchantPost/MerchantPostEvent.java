/*
 * Feed event row for a merchant post, built with a null second argument and no feed header
 * (Type.NONE) around the restaurant and event.
 */
package com.application.zomato.newRestaurant.models.merchantPost;

import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZEvent;

public class MerchantPostEvent extends FeedMerchantEventData {
    public MerchantPostEvent(RestaurantCompact restaurant, ZEvent event) {
        super(restaurant, null, FeedHeaderSnippet.Type.NONE, event);
    }
}
