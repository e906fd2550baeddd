/*
 * Holds a deal's id, title and description as decoded by Gson; its static Container wraps one deal
 * under a deal key, the shape that CheckAvailabilityResponse unwraps in getDeals.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Deal {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

    public String getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Its deal stays null when the JSON wrapper has no deal object, and getDeals skips such
     * wrappers.
     */
    public static class Container implements Serializable{
        @SerializedName("deal")
        @Expose
        private Deal deal;

        public Deal getDeal() {
            return deal;
        }

        public void setDeal(Deal deal) {
            this.deal = deal;
        }
    }

}
