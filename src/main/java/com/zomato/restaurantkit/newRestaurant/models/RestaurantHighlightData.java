/*
 * Pairs an icon string with a list of untyped view models for a highlight row; both are set once
 * in the constructor and have no setters, and getType returns 109.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import app.restaurant.share.ValueObject;

import java.util.List;

public class RestaurantHighlightData extends ValueObject implements CustomRestaurantData {

    private String icon;

    /**
     * Elements are typed Object, so readers must cast each one to the type they expect.
     */
    private List<Object> doubleViewModels;

    public RestaurantHighlightData(String icon, List<Object> doubleViewModels) {
        this.icon = icon;
        this.doubleViewModels = doubleViewModels;
    }

    public List<Object> getDoubleViewModels() {
        return doubleViewModels;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int getType() {
        return 109;
    }
}
