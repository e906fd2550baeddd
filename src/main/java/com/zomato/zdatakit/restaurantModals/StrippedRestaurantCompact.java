package com.zomato.zdatakit.restaurantModals;

import java.io.Serializable;

/**
 * The few restaurant fields that travel between screens in an intent, copied from a
 * RestaurantCompact when built.
 */
public class StrippedRestaurantCompact implements Serializable {
    private final int resId;
    private final String name;

    public StrippedRestaurantCompact(RestaurantCompact restaurant) {
        this.resId = restaurant.getId();
        this.name = restaurant.getName();
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
