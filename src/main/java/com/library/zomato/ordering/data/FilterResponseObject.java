/*
 * Turns a filter response into FilterCategory objects. Gson fills the list of wrappers under
 * "categories". getCategories unwraps them into a plain list. getFilterData unwraps them into a
 * map keyed by category type, keeping the order they arrived in.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FilterResponseObject implements Serializable {

    @Expose
    @SerializedName("categories")
    private ArrayList<FilterCategory.Container> categoryContainers;

    /**
     * Matches four fixed type strings; switching on a null String throws NullPointerException, so
     * the caller must pass a non-null type.
     */
    private boolean isCategoryNeeded(String categoryType) {
        switch (categoryType) {
            case "sort":
            case "cuisines":
            case "other":
            case "cft":
                return true;
            default:
                return false;
        }
    }

    /**
     * Needs categoryContainers to be non-null, because the for-each loop over a null list throws
     * NullPointerException; an empty list gives an empty result.
     */
    public ArrayList<FilterCategory> getCategories() {
        ArrayList<FilterCategory> categories = new ArrayList<>();
        for (FilterCategory.Container container : categoryContainers) {
            categories.add(container.getFilterCategory());
        }
        return categories;
    }

    /**
     * Returns null when "categories" was absent. If two categories share a type, the later one
     * replaces the earlier value, but the key keeps its first position in the LinkedHashMap.
     */
    public LinkedHashMap<String, FilterCategory> getFilterData() {
        LinkedHashMap<String, FilterCategory> data = null;
        if (categoryContainers != null) {
            data = new LinkedHashMap<>(categoryContainers.size());
            for (FilterCategory.Container container : categoryContainers) {
                FilterCategory category = container.getFilterCategory();
                data.put(category.getCategoryType(), category);
            }
        }
        return data;
    }

}
