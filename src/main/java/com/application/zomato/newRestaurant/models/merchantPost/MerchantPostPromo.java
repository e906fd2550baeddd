/*
 * Feed promo row for a merchant post, built with a null second argument and no feed header
 * (Type.NONE) around the restaurant and promo.
 */
package com.application.zomato.newRestaurant.models.merchantPost;

import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZPromo;

public class MerchantPostPromo extends FeedMerchantPromoData {

    public MerchantPostPromo(RestaurantCompact restaurant, ZPromo promo) {
        super(restaurant, null, FeedHeaderSnippet.Type.NONE, promo);
    }
}
