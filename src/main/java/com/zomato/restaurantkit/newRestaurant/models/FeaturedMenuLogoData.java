/*
 * Wraps a featured menu logo as a list item of the featured menu logo type. It uses the same
 * impression check as the bank item: shouldTrack asks the presenter whether this item's tracking
 * flag is set, and subclasses implement trackImpression.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.restaurantkit.newRestaurant.data.FeaturedMenuLogo;

import app.ui.rv.data.ImpressionTrackable;
import app.collection.callback.ReviewSection2;
import app.restaurant.merchantpost.RestaurantPagePresenter;

public abstract class FeaturedMenuLogoData implements CustomRestaurantData, ImpressionTrackable {

    public int resId;
    public ReviewSection2 trackingIndex;
    private FeaturedMenuLogo featuredMenuLogo;

    public FeaturedMenuLogoData(FeaturedMenuLogo featuredMenuLogo, ReviewSection2 trackingIndex, int resId) {
        this.featuredMenuLogo = featuredMenuLogo;
        this.trackingIndex = trackingIndex;
        this.resId = resId;
    }

    public FeaturedMenuLogo getFeaturedMenuLogo() {
        return featuredMenuLogo;
    }

    public String getTrackingId() {
        // The id is only the type code, "131" unless getType is overridden, so every instance
        // shares one tracking flag.
        return getType() + "";
    }

    @Override
    public abstract void trackImpression(int position);

    @Override
    public boolean shouldTrack() {
        // A null trackingIndex turns tracking off; a non-null value that is not a presenter throws
        // on the cast.
        if (trackingIndex == null) {
            return false;
        } else {
            return !((RestaurantPagePresenter) trackingIndex).isTrackingFlagSet(getTrackingId());
        }
    }

    @Override
    public int getType() {
        return TYPE_FEATURED_MENU_LOGO;
    }
}
