/*
 * Holds minimum-order data as read by Gson: the minimum amount, an extra charge, and two integer
 * flags that stay plain ints with no boolean conversion here. Each field is zero when its key is
 * absent, and each setter stores its value as given.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MinOrderObject implements Serializable {

    @Expose
    @SerializedName("min_order")
    public double minOrder = 0.0;
    @Expose
    @SerializedName("accept_below_min_order")
    public int acceptBelowMinOrder = 0;
    @Expose
    @SerializedName("extra_charge_min_order")
    public double extraChargeMinOrder = 0.0;
    /**
     * Filled from is_delivery_location_for_restaurant and kept as an int, so callers compare the
     * number themselves.
     */
    @Expose
    @SerializedName("is_delivery_location_for_restaurant")
    public int restaurantDelivers = 0;

    public int getAcceptBelowMinOrder() {
        return acceptBelowMinOrder;
    }

    public double getExtraChargeMinOrder() {
        return extraChargeMinOrder;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public int getRestaurantDelivers() {
        return restaurantDelivers;
    }

    public void setAcceptBelowMinOrder(int acceptBelowMinOrder) {
        this.acceptBelowMinOrder = acceptBelowMinOrder;
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    public void setRestaurantDelivers(int restaurantDelivers) {
        this.restaurantDelivers = restaurantDelivers;
    }
}
