/*
 * A Gson-mapped text menu with an id, a name and its categories, each wrapped in a
 * TextMenuCategory.Container as in the text_menu_categories array. getCategories unwraps them, and
 * the nested Container matches the text_menu wrapper around a menu.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TextMenu implements Serializable {
    @Expose
    @SerializedName("text_menu_id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("text_menu_categories")
    public ArrayList<TextMenuCategory.Container> categoryContainers;

    /**
     * The boxed id is unboxed into the int field, so a null id throws NullPointerException. The
     * category list is stored as given, not copied.
     */
    public TextMenu(Integer id, String name, ArrayList<TextMenuCategory.Container> categoryContainers) {
        this.id = id;
        this.name = name;
        this.categoryContainers = categoryContainers;
    }

    /**
     * Returns a new list on each call. If categoryContainers was set to null by the constructor or
     * by a JSON null, the loop throws NullPointerException. A container with no category adds
     * null.
     */
    public ArrayList<TextMenuCategory> getCategories() {
        ArrayList<TextMenuCategory> categories = new ArrayList<>();

        for (TextMenuCategory.Container container : categoryContainers) {
            categories.add(container.getTextMenuCategory());
        }

        return categories;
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
     * Sets id 0, an empty name and an empty mutable category list, so getCategories on a default
     * instance returns an empty list instead of failing.
     */
    public TextMenu() {
        this.id = 0;
        this.name = "";
        this.categoryContainers = new ArrayList<>();
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("text_menu")
        public TextMenu textMenu;

        public TextMenu getTextMenu() {
            return textMenu;
        }
    }
}
