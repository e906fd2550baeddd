/*
 * Feed card for a special menu, built like the event and promo cards. It has a fixed special menu
 * view type and a review feed type. Its id, share text and share-button flag are read from the
 * menu, with "", "" and false when no menu is set. It also keeps its own bottom-separator flag.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;
import com.zomato.zdatakit.userModals.UserCompact;

import app.restaurant.share.Shareable;

public class FeedSpecialMenuData extends FeedHeaderItemRvData implements Shareable, UniversalRvData {

    public ZSpecialMenu zSpecialMenu;

    /**
     * This private field hides the inherited public showBottomSeparator. The accessors below read
     * and write only this field, so assigning the inherited field directly does not change what
     * isShowBottomSeparator returns for this class.
     */
    private boolean showBottomSeparator = true;

    public FeedSpecialMenuData(RestaurantCompact restaurantCompact, UserCompact userCompact, FeedHeaderSnippet.Type feedHeaderType,
                               ZSpecialMenu zSpecialMenu2) {
        super(restaurantCompact, userCompact, feedHeaderType);
        zSpecialMenu = zSpecialMenu2;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type type) {
        return CustomRestaurantData.TYPE_SPECIAL_MENU;
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.REVIEW;
    }

    @Override
    public String getId() {
        if (zSpecialMenu == null) return "";
        // Unlike the event and promo cards, the id is the menu set id string exactly as returned,
        // with no conversion.
        return zSpecialMenu.getMenuSetId();
    }

    @Override
    public String getShareMessage() {
        if (zSpecialMenu == null) return "";
        return zSpecialMenu.getShareMessage();
    }

    public String getPhoneNum() {
        // Returns "" here, and 0 in getResId, when the header carries no restaurant snippet.
        if (getRestaurantSnippetData() == null) return "";
        return getRestaurantSnippetData().getRestaurantPhone();
    }

    public int getResId() {
        if (getRestaurantSnippetData() == null) return 0;
        return getRestaurantSnippetData().getResId();
    }

    public boolean showShareButton() {
        if (zSpecialMenu == null) return false;
        return zSpecialMenu.getShowShareUrl();
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    @Override
    public boolean shouldShowFeedType() {
        return false;
    }
}
