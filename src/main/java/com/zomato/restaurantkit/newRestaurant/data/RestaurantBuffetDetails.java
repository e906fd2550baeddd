/*
 * Gson-mapped buffet price and detail text with a taxes-extra flag, plus a Container that matches
 * the buffet_detail wrapper. The details are stored as received and turned from HTML into plain
 * text on each read.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class RestaurantBuffetDetails implements Serializable {

    @Expose
    @SerializedName("price")
    public String price = "";

    /**
     * An integer flag, 0 by default. It has no getter, so callers read the public field.
     */
    @Expose
    @SerializedName("taxes_extra_flag")
    public int taxesExtra = 0;

    @Expose
    @SerializedName("detail")
    public String details = "";

    /**
     * Runs Strings.htmlToText on every call and caches nothing. setDetails stores its argument
     * unconverted, so this conversion applies to whatever was set.
     */
    public String getDetails() {
        return Strings.htmlToText(details);
    }

    public String getPrice() {
        return price;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("buffet_detail")
        public RestaurantBuffetDetails buffetDetails;

        public RestaurantBuffetDetails getBuffetDetails() {
            return buffetDetails;
        }

        public void setBuffetDetails(RestaurantBuffetDetails buffetDetails) {
            this.buffetDetails = buffetDetails;
        }
    }
}
