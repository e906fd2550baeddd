/*
 * Feed special-menu row for a merchant post, built with a null second argument and no feed header
 * (Type.NONE) around the restaurant and menu.
 */
package com.application.zomato.newRestaurant.models.merchantPost;

import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;

public class MerchantPostMenu extends FeedSpecialMenuData {
    public MerchantPostMenu(RestaurantCompact restaurant, ZSpecialMenu menu) {
        super(restaurant, null, FeedHeaderSnippet.Type.NONE, menu);
    }
}
