/*
 * Daily menu parsed from JSON: cost, description, dates, numeric id, name and its dishes. Dishes
 * arrive wrapped in Dish.Container objects under "dishes", and getDishes unwraps them. Container
 * matches a wrapper whose "daily_menu" key holds the menu itself.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class DailyMenu implements Serializable {
    @Expose
    @SerializedName("cost")
    public String cost = "";
    /**
     * This list holds the JSON wrappers rather than the dishes; getDishes returns the Dish
     * objects.
     */
    @Expose
    @SerializedName("dishes")
    public ArrayList<Dish.Container> dishContainers = new ArrayList();
    @Expose
    @SerializedName("description")
    public String description = "";
    @Expose
    @SerializedName("end_date")
    public String endDate = "";
    /**
     * The id defaults to 0 when "daily_menu_id" is absent from the JSON.
     */
    @Expose
    @SerializedName("daily_menu_id")
    public int id = 0;
    @Expose
    @SerializedName("name")
    public String name = "";
    @Expose
    @SerializedName("start_date")
    public String startDate = "";

    /**
     * Matches an object of the form {"daily_menu": {...}}. The menu stays null if that key is
     * missing.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("daily_menu")
        public DailyMenu dailyMenu;

        public DailyMenu getDailyMenu() {
            return this.dailyMenu;
        }

        public void setDailyMenu(DailyMenu dailyMenu) {
            this.dailyMenu = dailyMenu;
        }
    }

    public String getDescription() {
        return this.description;
    }

    public ArrayList<Dish> getDishes() {
        // Builds a new list on each call, in the same order as dishContainers. Changes to the
        // returned list therefore do not reach this menu. For example, two containers give a
        // two-element list, and an empty "dishes" array gives an empty list.
        ArrayList arrayList = new ArrayList();
        Iterator it = this.dishContainers.iterator();
        while (it.hasNext()) {
            arrayList.add(((Dish.Container) it.next()).getDish());
        }
        return arrayList;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setEndDate(String str) {
        this.endDate = str;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setStartDate(String str) {
        this.startDate = str;
    }
}
