/*
 * Feed card for a merchant promotion, shaped like the event card. The header comes from the base
 * constructor, the view type is fixed to the promo code and the feed type is fixed to review. Id,
 * share message and share-button visibility read the promo, and return "", "" and false when it is
 * null.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZPromo;
import com.zomato.zdatakit.userModals.UserCompact;

import app.restaurant.share.Shareable;

public class FeedMerchantPromoData extends FeedHeaderItemRvData implements Shareable, UniversalRvData {

    public ZPromo zPromo;

    public FeedMerchantPromoData(RestaurantCompact restaurantCompact, UserCompact userCompact, FeedHeaderSnippet.Type feedHeaderType,
                                 ZPromo zPromo2) {
        super(restaurantCompact, userCompact, feedHeaderType);
        // Set after super returns, so overridden methods called from the base constructor see a
        // null promo.
        zPromo = zPromo2;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type type) {
        return CustomRestaurantData.TYPE_PROMO;
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.REVIEW;
    }

    @Override
    public String getId() {
        if (zPromo == null) return "";
        // Appending "" turns the numeric promo id into a string.
        return zPromo.getId() + "";
    }

    @Override
    public String getShareMessage() {
        if (zPromo == null) return "";
        return zPromo.getShareMessage();
    }

    public String getPhoneNum() {
        // Phone and restaurant id come from the header's restaurant snippet, with "" and 0 when
        // that snippet is missing.
        if (getRestaurantSnippetData() == null) return "";
        return getRestaurantSnippetData().getRestaurantPhone();
    }

    public int getResId() {
        if (getRestaurantSnippetData() == null) return 0;
        return getRestaurantSnippetData().getResId();
    }

    public boolean showShareButton() {
        if (zPromo == null) return false;
        return zPromo.getShowShareUrl();
    }

    @Override
    public boolean shouldShowFeedType() {
        return false;
    }
}
