package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A dish of a text or daily menu, as the menu lists it: its name, its price as shown and a
 * description.
 */
public class Dish implements Serializable {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("price")
    public String price;

    @Expose
    @SerializedName("description")
    public String description;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Wraps the "dish" JSON object; the dish is null until Gson sets it.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("dish")
        public Dish dish;

        public Dish getDish() {
            return dish;
        }
    }
}
