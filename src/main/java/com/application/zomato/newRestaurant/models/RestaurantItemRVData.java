/*
 * Wraps a RestaurantCompact as a recycler row of view type 1. It can be built from a bookmarked
 * wishlist entry, from a restaurant plus the id of the page showing it, or from a restaurant with
 * an explicit item type and separator flag. The first two constructors mark the row as a wishlist
 * item. An impression is logged for the similar-restaurant page only when a page restaurant id was
 * supplied, and shouldTrack returns false once one has been logged.
 */
package com.application.zomato.newRestaurant.models;

import com.application.zomato.data.Restaurant;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.application.zomato.user.bookmarks.WishListItemV2;
import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantItemRVData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantItemType;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.ui.rv.data.ImpressionTrackable;
import app.analytics6.RestaurantEvents;

public class RestaurantItemRVData extends BaseRestaurantItemRVData implements CustomUserBeenThereData, ImpressionTrackable {

    private boolean isTracked = false;
    /**
     * Stays -1 unless the (restaurant, resId) constructor sets it, which leaves trackImpression a
     * no-op for rows built any other way.
     */
    private int currentResId = -1;
    
    public RestaurantItemRVData(WishListItemV2 wishlistItem) {
        // Builds a fresh Restaurant and copies the wishlist entry's fields into it, so the row
        // renders like any other restaurant row.
        restaurant = new Restaurant();
        restaurant.setName(wishlistItem.getName());
        restaurant.setCuisines(wishlistItem.get_cuisines());
        restaurant.setId(wishlistItem.get_id());
        restaurant.setLocation(wishlistItem.getLocation());
        restaurant.setUserRating(wishlistItem.getUserRating());
        restaurant.setThumbimage(wishlistItem.getThumb());
        restaurant.setUserNote(wishlistItem.getUserNote());
        restaurant.setRightIconData(wishlistItem.getRightIconData());
        restaurant.setTagsList(wishlistItem.getTagList());
        restaurant.setActions(wishlistItem.getActions());
        // Rating snippets are kept on the row itself, not on the restaurant.
        this.ratingSnippetItemDataList = wishlistItem.getRatingSnippetItemData();

        restaurantItemType = RestaurantItemType.TYPE_WISHLIST;

    }

    public RestaurantItemRVData(RestaurantCompact restaurant, int resId) {
        this.restaurant = restaurant;
        restaurantItemType = RestaurantItemType.TYPE_WISHLIST;
        currentResId = resId;
    }

    public RestaurantItemRVData(RestaurantCompact restaurant, RestaurantItemType resItemType, boolean showSeparator) {
        this.restaurant = restaurant;
        this.restaurantItemType = resItemType;
        this.showSeparator = showSeparator;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean shouldTrack() {
        return !isTracked;
    }

    @Override
    public void trackImpression(int position) {
        // With no page id there is nothing to attribute the impression to, so isTracked stays
        // false and shouldTrack keeps returning true.
        if (currentResId != -1) {
            RestaurantEvents.Companion.logImpression("similar_restaurant_page", currentResId, restaurant.getId(), position);
            isTracked = true;
        }
    }
}
