package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A charge of the menu (type "extra" is the charge below the minimum order): its value is a
 * percentage of the subtotal when isPercentage is true, else a fixed amount. In the JSON each
 * sits under a "charge" key, which Container matches.
 */
public class ZMenuCharge implements Serializable {

    @Expose
    @SerializedName("id")
    private String id = "";

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("value")
    private double value;

    @Expose
    @SerializedName("type")
    private String type = "";

    @Expose
    @SerializedName("is_percentage")
    private boolean percentage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public boolean isPercentage() {
        return percentage;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("charge")
        private ZMenuCharge charge;

        public ZMenuCharge getCharge() {
            return charge;
        }
    }
}
