/*
 * Brunch price data parsed from JSON. Container matches a wrapper object whose "price_detail" key
 * holds the details, and the outer class carries the text, price and tax flag.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrunchPriceDetails implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -487502562728497047L;
    @Expose
    @SerializedName("details")
    public String details = "";
    /**
     * Unlike details, price has no default and stays null when its key is absent.
     */
    @Expose
    @SerializedName("price")
    public String price;
    /**
     * This flag has no getter, so callers read the public field directly. It is 0 when the key is
     * absent.
     */
    @Expose
    @SerializedName("taxes_extra_flag")
    public int tax;

    public static class Container implements Serializable {
        @Expose
        @SerializedName("price_detail")
        public BrunchPriceDetails priceDetails;

        public BrunchPriceDetails getPriceDetails() {
            return priceDetails;
        }

        public void setBrunchPriceDetails(BrunchPriceDetails brunchPriceDetails) {
            priceDetails = brunchPriceDetails;
        }
    }

    public String getDetails() {
        return details;
    }

    public String getPrice() {
        return price;
    }

    public void setDetails(String str) {
        details = str;
    }

    public void setPrice(String str) {
        price = str;
    }
}
