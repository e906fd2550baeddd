/*
 * A Gson-mapped set of server flags that force particular sections of the search UI to hide. Each
 * flag is a boxed Boolean, so a key missing from the response reads as null, not false. Callers
 * must check for null before unboxing, or they get a NullPointerException.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchUiInfo implements Serializable {

    @Expose
    @SerializedName("force_hide_gold")
    private Boolean forceHideGold;

    @Expose
    @SerializedName("force_hide_booking")
    private Boolean forceHideBooking;

    @Expose
    @SerializedName("force_hide_events")
    private Boolean forceHideEvents;

    @Expose
    @SerializedName("force_hide_card_offers")
    private Boolean forceHideCardOffers;

    @Expose
    @SerializedName("force_hide_o2")
    private Boolean forceHideO2;

    public Boolean getForceHideGold() {
        return forceHideGold;
    }

    public Boolean getForceHideBooking() {
        return forceHideBooking;
    }

    public Boolean getForceHideEvents() {
        return forceHideEvents;
    }

    public Boolean getForceHideO2() {
        return forceHideO2;
    }

    public Boolean getForceHideCardOffers() {
        return forceHideCardOffers;
    }

}
