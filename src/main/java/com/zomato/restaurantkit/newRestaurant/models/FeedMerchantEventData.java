/*
 * Feed card for a merchant event, built on the restaurant and user header. Its view type is always
 * the event code and its feed type is always review, whatever arguments are passed. Its id, share
 * text and share-button flag come from the event, with empty or false values when no event is set.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.userModals.UserCompact;

import app.restaurant.share.Shareable;

public class FeedMerchantEventData extends FeedHeaderItemRvData implements Shareable, UniversalRvData {

    public ZEvent zEvent;

    public FeedMerchantEventData(RestaurantCompact restaurantCompact, UserCompact userCompact, FeedHeaderSnippet.Type feedHeaderType,
                                 ZEvent zEvent2) {
        super(restaurantCompact, userCompact, feedHeaderType);
        // Assigned only after the base constructor returns, so the event is null while the header
        // is built; getFeedType does not touch it.
        zEvent = zEvent2;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type type) {
        return CustomRestaurantData.TYPE_EVENT;
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.REVIEW;
    }

    @Override
    public String getId() {
        if (zEvent == null) return "";
        // Turns the event id into a string, so 42 becomes "42".
        return zEvent.getId() + "";
    }

    @Override
    public String getShareMessage() {
        if (zEvent == null) return "";
        return zEvent.getShareMessage();
    }

    public String getPhoneNum() {
        // Falls back to "" here, and to 0 in getResId, when the header has no restaurant data.
        if (getRestaurantSnippetData() == null) return "";
        return getRestaurantSnippetData().getRestaurantPhone();
    }

    public int getResId() {
        if (getRestaurantSnippetData() == null) return 0;
        return getRestaurantSnippetData().getResId();
    }

    public boolean showShareButton() {
        if (zEvent == null) return false;
        return zEvent.getShowShareUrl();
    }

    public boolean isTruncateText() {
        return false;
    }

    @Override
    public boolean shouldShowFeedType() {
        return false;
    }
}
