/*
 * Models a saved-offers response: the offers, each wrapped in a ZPromo.Container, and their total.
 * A Container holds the whole response under the 'response' key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZPromo;

import java.io.Serializable;
import java.util.ArrayList;

public class SavedOffersResponse implements Serializable
{
    @SerializedName("offers")
    @Expose
    public ArrayList<ZPromo.Container> offersContainer;

    @SerializedName("total_saved_offers")
    @Expose
    public int totalSavedOffers;

    public ArrayList<ZPromo> getOffers()
    {
        // Returns null when the offers key is absent, but an empty list when it is present and
        // empty; otherwise the unwrapped promos in order.
        if(offersContainer != null) {
            ArrayList<ZPromo> zPromos = new ArrayList<>();

            for (ZPromo.Container container : offersContainer) {
                zPromos.add(container.getPromo());
            }
            return zPromos;
        } else {
            return null;
        }
    }

    public int getTotalSavedOffers() {
        return totalSavedOffers;
    }

    public static class Container implements Serializable
    {
        @SerializedName("response")
        @Expose
        public SavedOffersResponse savedOffersResponse;

        public SavedOffersResponse getSavedOffersResponse() {
            return savedOffersResponse;
        }
    }
}
