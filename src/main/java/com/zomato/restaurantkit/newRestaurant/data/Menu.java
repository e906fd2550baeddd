/*
 * A Gson-mapped wrapper that parses the menu_classified array into RestaurantMenuType entries,
 * which getMenus returns as the live list.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Menu implements Serializable {

    @Expose
    @SerializedName("menu_classified")
    public ArrayList<RestaurantMenuType> menus = new ArrayList<>();

    private ArrayList<TextMenu> textMenus = new ArrayList<>();

    public ArrayList<RestaurantMenuType> getMenus() {
        return menus;
    }
}
