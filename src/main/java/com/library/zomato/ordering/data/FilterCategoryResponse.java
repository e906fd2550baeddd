/*
 * Holds the list of filter categories from a JSON response and turns it into a map from each
 * category's type to the category. Response is the outer wrapper whose "response" member is this
 * object. Its getFiltersData and the static getFiltersData build the same map.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FilterCategoryResponse implements Serializable {
    @Expose
    @SerializedName("categories")
    public ArrayList<FilterCategory.Container> categoryContainers;

    public static class Response implements Serializable {
        @Expose
        @SerializedName("response")
        public FilterCategoryResponse response;

        /**
         * Throws NullPointerException when response or its category list is null. Categories that
         * share a type overwrite each other, keeping the last in list order, and the HashMap does
         * not keep the list's order.
         */
        public HashMap<String, FilterCategory> getFiltersData() {
            HashMap<String, FilterCategory> filterCategoryMap = new HashMap();
            Iterator it = this.response.getCategoryContainers().iterator();
            while (it.hasNext()) {
                FilterCategory filterCategory = ((FilterCategory.Container) it.next()).getFilterCategory();
                filterCategoryMap.put(filterCategory.getCategoryType(), filterCategory);
            }
            return filterCategoryMap;
        }
    }

    public ArrayList<FilterCategory.Container> getCategoryContainers() {
        return this.categoryContainers;
    }

    /**
     * Does the same mapping as Response.getFiltersData, for a response that is already unwrapped.
     * For example, types a, b, a give two entries, with "a" holding the third category. A null
     * type becomes the map's single null key.
     */
    public static HashMap<String, FilterCategory> getFiltersData(FilterCategoryResponse filterCategoryResponse) {
        HashMap<String, FilterCategory> filterCategoryMap = new HashMap();
        Iterator it = filterCategoryResponse.getCategoryContainers().iterator();
        while (it.hasNext()) {
            FilterCategory filterCategory = ((FilterCategory.Container) it.next()).getFilterCategory();
            filterCategoryMap.put(filterCategory.getCategoryType(), filterCategory);
        }
        return filterCategoryMap;
    }
}
