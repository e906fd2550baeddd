/*
 * Holds one bank offer as a list item of the bank item type and decides whether its impression
 * still needs tracking. shouldTrack builds an id from getTrackingId and asks the tracking
 * presenter whether that id's flag is already set, while subclasses supply trackImpression.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.restaurantkit.newRestaurant.data.BankOffers;

import app.ui.rv.data.ImpressionTrackable;
import app.collection.callback.ReviewSection2;
import app.restaurant.merchantpost.RestaurantPagePresenter;

public abstract class BankItemData implements CustomRestaurantData, ImpressionTrackable {
    private BankOffers bankOffer;

    private String icon;
    public int resId;

    public ReviewSection2 trackingIndex;
    private boolean isFirstItem;

    /**
     * trackingIndex may be null, which turns tracking off. If it is not null it must be a
     * RestaurantPagePresenter, because shouldTrack casts it and any other ReviewSection2 would
     * throw ClassCastException.
     */
    public BankItemData(int resId, BankOffers bankOffer, ReviewSection2 trackingIndex) {
        this.bankOffer = bankOffer;
        this.trackingIndex = trackingIndex;
        this.resId = resId;
    }

    @Override
    public boolean equals(Object obj) {
        // Two items match when this offer is non-null and equals the other item's offer; a null
        // offer falls back to Object identity.
        if (obj instanceof BankItemData && this.bankOffer != null && this.bankOffer.equals(((BankItemData) obj).bankOffer))
            return true;
            return super.equals(obj);
    }

    public BankOffers getBankOffer() {
        return bankOffer;
    }

    public String getIcon() {
        return icon;
    }

    public String getTrackingId() {
        // Joins the type code and the bank type, so 132 and a bank type "X" give "132X". A missing
        // offer gives "132null", so every item without an offer shares one id.
        return getType() + "" + (bankOffer == null ? "null" : bankOffer.getBankType());
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public abstract void trackImpression(int position);

    @Override
    public boolean shouldTrack() {
        if (trackingIndex == null) {
            return false;
        } else {
            return !((RestaurantPagePresenter) trackingIndex).isTrackingFlagSet(getTrackingId());
        }
    }

    @Override
    public int getType() {
        return TYPE_BANK_ITEM;
    }
}
