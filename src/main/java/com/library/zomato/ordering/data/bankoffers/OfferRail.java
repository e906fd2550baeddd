/*
 * Groups offer cards under one rail title, binding the JSON keys "title" and "offers" through Gson
 * annotations.
 */
package com.library.zomato.ordering.data.bankoffers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * OfferRail Object
 *
 */

public class OfferRail implements Serializable {


    @SerializedName("title")
    @Expose
    private String title;

    public List<Offer> getOffers() {
        return offers;
    }

    public String getTitle() {
        return title;
    }

    /**
     * These annotations apply to the offers field below despite the blank lines; the list is null
     * when the key is absent.
     */
    @SerializedName("offers")
    @Expose


    private List<Offer> offers = null;


    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
