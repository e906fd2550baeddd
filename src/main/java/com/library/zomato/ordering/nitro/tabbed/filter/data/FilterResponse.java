/*
 * Holds the category list that Gson fills from the "categories" JSON key, and flattens it on
 * request: getFiltersData walks each container in list order and collects the FilterCategory it
 * wraps.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.FilterCategory;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterResponse implements Serializable {

    @Expose
    @SerializedName("categories")
    public ArrayList<FilterCategory.Container> categoryContainers;

    public ArrayList<FilterCategory.Container> getCategoryContainers() {
        return categoryContainers;
    }

    /**
     * Returns a new list with one entry per container, in the same order, so callers can change it
     * without touching categoryContainers; if that field was never set, the loop throws a
     * NullPointerException.
     */
    public ArrayList<FilterCategory> getFiltersData() {
        ArrayList<FilterCategory> filtersData = new ArrayList<>();
        for (FilterCategory.Container container : getCategoryContainers()) {
            filtersData.add(container.getFilterCategory());
        }

        return filtersData;
    }
}
