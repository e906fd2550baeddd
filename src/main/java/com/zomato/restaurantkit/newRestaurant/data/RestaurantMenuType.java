/*
 * A Gson-mapped menu category with type, label, subtitle and date strings, plus its pages. Each
 * page is wrapped in a RestaurantMenu.Container, as in the pages array. setMenus and getMenus
 * convert between that wrapped list and plain RestaurantMenu lists. The nested Container matches
 * the menu_type wrapper.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantMenu;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantMenuType implements Serializable {

    @Expose
    @SerializedName("type")
    public String type = "";

    public String getType() {
        return type;
    }

    @Expose
    @SerializedName("label")
    public String label = "";

    public String getLabel() {
        return label;
    }

    /**
     * Backs both accessors: getMenuContainers returns this live list, while getMenus returns a new
     * unwrapped copy.
     */
    @Expose
    @SerializedName("pages")
    public ArrayList<RestaurantMenu.Container> menuContainers = new ArrayList<>();

    public ArrayList<RestaurantMenu.Container> getMenuContainers() {
        return menuContainers;
    }

    @Expose
    @SerializedName("subtitle")
    public String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Clears the existing containers first, so a call replaces the pages rather than appending.
     * Each menu gets its own new Container in input order. A null list throws NullPointerException
     * after the clear, which leaves the pages empty.
     */
    public void setMenus(ArrayList<RestaurantMenu> menus) {
        menuContainers.clear();
        for (RestaurantMenu menu : menus) {
            RestaurantMenu.Container container = new RestaurantMenu.Container();
            container.setRestaurantMenu(menu);
            menuContainers.add(container);
        }
    }

    /**
     * Builds a new list on each call, one entry per container in order. A container holding no
     * menu adds null, and a null container throws NullPointerException.
     */
    public ArrayList<RestaurantMenu> getMenus() {
        ArrayList<RestaurantMenu> menus = new ArrayList<>();

        for (RestaurantMenu.Container container : menuContainers) {
            menus.add(container.getRestaurantMenu());
        }

        return menus;
    }

    /**
     * The start and end dates are kept as the raw strings received, and nothing in this class
     * parses or checks them.
     */
    @Expose
    @SerializedName("start_date")
    public String start_date;

    @Expose
    @SerializedName("end_date")
    public String end_date;

    public static class Container implements Serializable {

        @Expose
        @SerializedName("menu_type")
        public RestaurantMenuType restaurantMenuTypeContainers;

        public RestaurantMenuType getRestaurantMenuType() {
            return restaurantMenuTypeContainers;
        }

        public void setRestaurant(RestaurantMenuType restaurant) {
            this.restaurantMenuTypeContainers = restaurant;
        }
    }
}
