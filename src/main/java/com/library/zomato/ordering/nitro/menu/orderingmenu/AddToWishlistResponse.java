/*
 * Gson model for the reply to adding a restaurant to a wishlist: status, message and the
 * restaurant. Status and message start as empty strings and the restaurant as a new Restaurant, so
 * keys missing from the JSON keep these defaults instead of null.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Restaurant;

import java.io.Serializable;

public class AddToWishlistResponse {
    @Expose
    @SerializedName("status")
    public String status = "";
    @Expose
    @SerializedName("message")
    public String message = "";
    @Expose
    @SerializedName("restaurant")
    public Restaurant restaurant = new Restaurant();

    /**
     * Matches the outer {"response": {...}} wrapper; parse into this and call getResponse to get
     * the inner object.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        public AddToWishlistResponse response = new AddToWishlistResponse();

        public AddToWishlistResponse getResponse() {
            return response;
        }
    }
}
