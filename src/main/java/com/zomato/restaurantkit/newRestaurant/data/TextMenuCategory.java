/*
 * A Gson-mapped text menu category with an id, a name and its dishes, each wrapped in a
 * Dish.Container as in the dishes array. getDishes unwraps them. The nested Container matches the
 * text_menu_category wrapper and can also be built directly around an existing category.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TextMenuCategory implements Serializable {
    @Expose
    @SerializedName("category_id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("dishes")
    public ArrayList<Dish.Container> dishContainers;

    /**
     * Unboxes the id into the int field, so a null id throws NullPointerException. The dish list
     * is kept as the same reference, not copied.
     */
    public TextMenuCategory(Integer id, String name, ArrayList<Dish.Container> dishContainers) {
        this.id = id;
        this.name = name;
        this.dishContainers = dishContainers;
    }

    /**
     * Builds a new list on each call, in container order. A null dishContainers throws
     * NullPointerException, and a container without a dish adds null.
     */
    public ArrayList<Dish> getDishes() {
        ArrayList<Dish> dishes = new ArrayList<>();

        for (Dish.Container container : dishContainers) {
            dishes.add(container.getDish());
        }

        return dishes;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) { this.id = id; }

    public void setName(String name) { this.name = name; }

    /**
     * Defaults to id 0, an empty name and an empty mutable dish list, so getDishes on a default
     * instance returns an empty list.
     */
    public TextMenuCategory() {
        this.id = 0;
        this.name = "";
        this.dishContainers = new ArrayList<>();
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("text_menu_category")
        public TextMenuCategory textMenuCategory;

        /**
         * Wraps an existing category directly. The no-args form below leaves the field null until
         * Gson or a caller fills it.
         */
        public Container(TextMenuCategory category) {
            this.textMenuCategory = category;
        }

        public Container() {}

        public TextMenuCategory getTextMenuCategory() {
            return textMenuCategory;
        }
    }
}
