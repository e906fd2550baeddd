/*
 * Holds one filter option and is filled by Gson from JSON whose keys are given by @SerializedName.
 * Selection and default state arrive as ints, and the boolean accessors treat exactly 1 as true. A
 * free-form string map of extra parameters travels with the option. Container unwraps the option
 * from a "filter_param" wrapper object. There are two ways to duplicate an option: clone() gives
 * the copy its own map, while the copy constructor shares the original's map.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serializable, so instances can be stored whole; clone() is overridden to make the parameter map
 * independent.
 */
public class FilterParams implements Serializable, Cloneable {
    @Expose
    @SerializedName("text")
    private String filterText;

    @Expose
    @SerializedName("key")
    private String filterKey;

    @Expose
    @SerializedName("value")
    private String filterValue;

    @Expose
    @SerializedName("icon")
    private String filterIcon;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Stored as 1 or 0 by every setter and constructor, but JSON can put any int here;
     * isSelected() returns true only for exactly 1, so 2 reads as unselected.
     */
    @Expose
    @SerializedName("is_applied")
    private int isSelected;

    /**
     * Has no setter and is read only through getIsDefault(), which also needs exactly 1.
     */
    @Expose
    @SerializedName("is_default")
    private int isDefault;

    private String imageUrl = "";

    @Expose
    @SerializedName("hour")
    private int hour;

    @Expose
    @SerializedName("min")
    private int min;

    /**
     * Public and mutable, so callers can change the map directly; null whenever JSON omits
     * "params" and no constructor or setter supplied it.
     */
    @Expose
    @SerializedName("params")
    public HashMap<String, String> filterParams;

    /**
     * super.clone() copies every field, which leaves the map shared; replacing it with a
     * HashMap.clone() copy means adding or removing keys on the copy does not touch the original.
     * The string keys and values themselves are immutable, so sharing them is harmless.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            FilterParams result = (FilterParams) super.clone();
            // filterParams may be null, as it is after the no-arg or four-argument constructor
            // unless JSON or a setter filled it; the copy then keeps a null map.
            HashMap<String, String> temp = getFilterParams() == null ? null
                    : (HashMap<String, String>) getFilterParams().clone();
            result.setFilterParams(temp);
            return result;
        } catch(CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }

    /**
     * Gson target for a JSON object that wraps the option under "filter_param"; its constructor
     * pre-creates an empty option, so the getter is non-null unless the setter is given null.
     */
    public static class Container implements Serializable, Cloneable {
        public Container() {
            filterObj = new FilterParams();
        }

        public FilterParams getFilterParams() {
            return filterObj;
        }

        public void setFilterParams(FilterParams filterObj) {
            this.filterObj = filterObj;
        }

        @Expose
        @SerializedName("filter_param")
        private FilterParams filterObj;
    }

    public FilterParams() {
    }

    /**
     * The key and value form of an option; filterParams stays null, so callers of
     * getFilterParams() must check for it.
     */
    public FilterParams(String filterText, String filterKey, String filterValue, boolean isSelected) {
        this.filterText = filterText;
        this.filterKey = filterKey;
        this.filterValue = filterValue;
        this.isSelected = isSelected ? 1 : 0;
    }

    /**
     * The map form of an option; filterKey and filterValue stay null here.
     */
    public FilterParams(String filterText, boolean isSelected, HashMap<String, String> filterParams) {
        this.filterText = filterText;
        this.isSelected = isSelected ? 1 : 0;
        this.filterParams = filterParams;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected ? 1 : 0;
    }

    public void setFilterValue(String value) {
        filterValue = value;
    }

    public void setFilterKey(String key) {
        filterKey = key;
    }

    /**
     * Copies the reference to the other option's map rather than the map itself, so a change to
     * one option's map is seen by both. isDefault, hour and min are not copied and stay 0.
     */
    public FilterParams(FilterParams filterParams) {
        this.filterText = filterParams.filterText;
        this.filterKey = filterParams.filterKey;
        this.filterValue = filterParams.filterValue;
        this.filterIcon = filterParams.filterIcon;
        this.image = filterParams.image;
        this.isSelected = filterParams.isSelected;
        this.imageUrl = filterParams.imageUrl;
        this.filterParams = filterParams.filterParams;
    }

    public boolean isSelected() {
        return isSelected == 1;
    }

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterParams(HashMap<String, String> filterParams) {
        this.filterParams = filterParams;
    }

    public HashMap<String,String> getFilterParams() {
        return filterParams;
    }

    public String getFilterIcon() {
        return filterIcon;
    }

    public void setFilterIcon(String filterIcon) {
        this.filterIcon = filterIcon;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsDefault() {
        return isDefault == 1;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = (isSelected) ? 1 : 0;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
