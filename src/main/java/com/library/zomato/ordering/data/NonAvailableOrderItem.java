package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An item of the cart that the restaurant can no longer serve, as the cart calculation reports
 * it in "items_not_available"; its id matches the OrderItem's item_id. In the JSON each sits under
 * an "item" key, which Container matches.
 */
public class NonAvailableOrderItem implements Serializable {

    @Expose
    @SerializedName("id")
    private String id = "";

    public String getId() {
        return id;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("item")
        private NonAvailableOrderItem item;

        public NonAvailableOrderItem getItem() {
            return item;
        }
    }
}
