/*
 * Base for feed cards that open with a header naming a restaurant and a user. The constructor
 * builds the header data once. getType passes the header's feed type and header type to the
 * subclass's resolveAndGetViewType, so each subclass picks its own view type code. Separator
 * settings are kept alongside for the list to read.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.restaurantkit.R;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.android.snippets.feed.FeedTypeView;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserCompact;

import app.ui.snippets.restaurant.RestaurantSnippetData;
import app.utils.ResourceHelper;

public abstract class FeedHeaderItemRvData extends FeedItemRvData {

    public FeedHeaderSnippet.FeedHeaderData feedHeaderSnippetData;
    /** The NitroZSeparator type under the card; the list's presenter sets it. */
    public int bottomSeperatorType;
    public boolean showBottomSeparator = true;

    public FeedHeaderItemRvData(RestaurantCompact restaurantCompact, UserCompact userCompact, FeedHeaderSnippet.Type feedHeaderType) {

        // Both calls run before any subclass field is assigned, because the subclass constructor
        // body has not started yet. Overrides of getFeedType and shouldShowFeedType must therefore
        // not read their own class's fields.
        FeedType feedType = getFeedType();
        boolean showFeedType = shouldShowFeedType();

        FeedHeaderSnippet.FeedHeaderData feedHeaderData = new FeedHeaderSnippet.FeedHeaderData();
        feedHeaderData.type = feedHeaderType;
        feedHeaderData.feedTypeData = new FeedTypeView.FeedTypeData(feedType);
        // The result is used at once without a null check, so the restaurant data built from
        // restaurantCompact must be non-null here.
        feedHeaderData.restaurant = RestaurantSnippetData.getFeedRestaurantData(restaurantCompact);
        feedHeaderData.restaurant.setShowWishlistIcon(false);
        feedHeaderData.restaurant.setRestaurantRating(null);
        feedHeaderData.restaurant.setRestaurantSnippetType(4);
        feedHeaderData.restaurant.setTopBottomMargin(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding));

        feedHeaderData.user = new UserSnippetData(userCompact);

        // The followed flag copies shouldShowFeedType, which is false unless a subclass overrides
        // it.
        feedHeaderData.followed = showFeedType;

        this.feedHeaderSnippetData = feedHeaderData;
    }

    public abstract FeedType getFeedType();

    public abstract int resolveAndGetViewType(FeedType feedTypeData, FeedHeaderSnippet.Type type);

    @Override
    public abstract String getId();

    public RestaurantSnippetData getRestaurantSnippetData() {
        if (feedHeaderSnippetData == null) return null;
        return feedHeaderSnippetData.restaurant;
    }

    @Override
    public final int getType() {
        // Relies on feedHeaderSnippetData and its feedTypeData being set, which the constructor
        // does. The snippet getters below instead return null when the header data is missing.
        return resolveAndGetViewType(feedHeaderSnippetData.feedTypeData.type, feedHeaderSnippetData.type);
    }

    public UserSnippetData getUserSnippetData() {
        if (feedHeaderSnippetData == null) return null;
        return feedHeaderSnippetData.user;
    }

    public int getBottomSeperatorType() {
        return bottomSeperatorType;
    }

    public void setBottomSeperatorType(int bottomSeperatorType) {
        this.bottomSeperatorType = bottomSeperatorType;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public boolean shouldShowFeedType() {
        return false;
    }
}
