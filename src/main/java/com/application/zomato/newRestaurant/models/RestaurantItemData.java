/*
 * A restaurant row for the restaurant page that adds a sub-section position and its own impression
 * logging on top of RestaurantItemRVData. Two items are equal only when the superclass check
 * passes and both hold restaurants with the same id and the same wishlist state, so toggling a
 * bookmark makes the row compare as changed. Only similar-restaurant rows log an impression, and
 * shouldTrack turns false after the first one is logged.
 */
package com.application.zomato.newRestaurant.models;

import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantItemRVData;
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantItemType;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.ui.rv.data.ImpressionTrackable;
import app.analytics6.RestaurantEvents;

public class RestaurantItemData extends RestaurantItemRVData implements CustomRestaurantData, ImpressionTrackable {

    /**
     * This class's own flag, separate from the superclass's private one, so each class tracks its
     * impressions independently.
     */
    private boolean isTracked = false;
    /**
     * Id of the restaurant whose page shows this row, sent with the impression.
     */
    private int currentResId = -1;

    public RestaurantItemData(int subSection, int currentResId, RestaurantCompact restaurant, boolean showSeparator, RestaurantItemType restaurantItemType) {
        super(restaurant, restaurantItemType, showSeparator);
        this.currentResId = currentResId;
        setSubSectionPosition(subSection);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = super.equals(obj);
        if (result) {
            BaseRestaurantItemRVData data = (RestaurantItemData) obj;
            // A null restaurant on either side makes the items unequal even when the superclass
            // said equal.
            result = data != null && data.getRestaurant() != null && getRestaurant() != null &&
                    data.getRestaurant().getId() == getRestaurant().getId() &&
                    data.getRestaurant().isUserWishlist() == getRestaurant().isUserWishlist();
        }
        return result;
    }

    @Override
    public int getType() {
        // Fixed view type 112, distinct from the superclass's 1, so the adapter can bind this row
        // differently.
        return 112;
    }

    @Override
    public boolean shouldTrack() {
        return !isTracked;
    }

    @Override
    public void trackImpression(int position) {
        // Only similar-restaurant items report impressions, using their sub-section position
        if (restaurantItemType.equals(RestaurantItemType.TYPE_SIMILAR) && getRestaurant() != null) {
            // Logs the sub-section position rather than the adapter position passed in.
            RestaurantEvents.Companion.logImpression("shopfront", currentResId, getRestaurant().getId(), getSubSectionPosition());
            isTracked = true;
        }
    }
}
