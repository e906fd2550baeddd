/*
 * Reads whether an order is marked favourite, inside a "response" wrapper. The flag is the raw int
 * from "is_favorite" and is never turned into a boolean. Both the container and the payload
 * default to usable objects, and the flag defaults to 0.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GsonGenericFavOrderResponse extends GsonGenericResponseObject implements Serializable {

    /**
     * A raw int; this class does not decide which values mean favourite.
     */
    @Expose
    @SerializedName("is_favorite")
    public int isFavourite;

    public int getIsFavourite() { return this.isFavourite; }

    public void setIsFavourite(int value) { this.isFavourite = value; }

    public GsonGenericFavOrderResponse() {
        this.isFavourite = 0;
    }

    /**
     * Pre-builds the payload so the getter is non-null when "response" is absent.
     */
    public static class GsonGenericFavOrderResponseContainer implements Serializable {
        public GsonGenericFavOrderResponse getFavOrderResponse() {
            return favOrderResponse;
        }

        public void setFavOrderResponse(GsonGenericFavOrderResponse value) {
            this.favOrderResponse = value;
        }

        @Expose
        @SerializedName("response")
        public GsonGenericFavOrderResponse favOrderResponse;

        public GsonGenericFavOrderResponseContainer() {
            this.favOrderResponse = new GsonGenericFavOrderResponse();
        }
    }
}
