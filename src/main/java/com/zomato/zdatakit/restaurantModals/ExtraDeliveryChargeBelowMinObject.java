package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The extra delivery charge applied to orders below the minimum; name is the text shown for it.
 */
public class ExtraDeliveryChargeBelowMinObject implements Serializable, Cloneable {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    /**
     * A shallow copy; the only field is a string.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new Object();
    }
}
