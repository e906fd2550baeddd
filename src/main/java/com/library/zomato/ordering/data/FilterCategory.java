/*
 * Describes one filter category read from JSON: its icon, name, type, short and long text, an
 * expanded flag and its list of filter parameters. It also holds two display settings that are not
 * read from JSON. The parameter list is stored in the wrapped form the JSON uses,
 * FilterParams.Container, and converted on each get and set, so callers handle only bare
 * FilterParams. clone builds a copy whose parameter list is a new list, produced through
 * CurrencyFormatter.cloneList.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.location.CurrencyFormatter;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class FilterCategory implements Serializable, Cloneable {
    @Expose
    @SerializedName("icon")
    private String categoryIcon;
    @Expose
    @SerializedName("name")
    private String categoryName;
    @Expose
    @SerializedName("type")
    private String categoryType;
    /**
     * Kept as an int to match the JSON. Only exactly 1 reads as expanded, so 0, 2 or an absent
     * member all give false.
     */
    @Expose
    @SerializedName("is_expanded")
    private int isExpanded;
    @Expose
    @SerializedName("long_text")
    private String longText;
    @Expose
    @SerializedName("short_text")
    private String shortText;
    @Expose
    @SerializedName("filter_params")
    private ArrayList<FilterParams.Container> paramsList = new ArrayList();
    private String displayTitleForListParamType;
    private boolean makeHeaderSticky;

    public static class Container implements Serializable, Cloneable {
        @Expose
        @SerializedName("category")
        private FilterCategory filterCategory = new FilterCategory();

        public FilterCategory getFilterCategory() {
            return this.filterCategory;
        }
    }

    public String getCategoryIcon() {
        return this.categoryIcon;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getCategoryType() {
        return this.categoryType;
    }

    public String getDisplayTitleForListParamType() {
        return this.displayTitleForListParamType;
    }

    /**
     * Builds a new list on every call by unwrapping each container, so adding to or removing from
     * the result leaves the stored list unchanged.
     */
    public ArrayList<FilterParams> getParamsList() {
        ArrayList<FilterParams> list = new ArrayList();
        Iterator it = this.paramsList.iterator();
        while (it.hasNext()) {
            list.add(((FilterParams.Container) it.next()).getFilterParams());
        }
        return list;
    }

    public boolean isExpanded() {
        return this.isExpanded == 1;
    }

    public boolean isMakeHeaderSticky() {
        return this.makeHeaderSticky;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setDisplayTitleForListParamType(String displayTitleForListParamType) {
        this.displayTitleForListParamType = displayTitleForListParamType;
    }

    public void setIsExpanded(boolean makeExpanded) {
        this.isExpanded = makeExpanded ? 1 : 0;
    }

    public void setMakeHeaderSticky(boolean makeHeaderSticky) {
        this.makeHeaderSticky = makeHeaderSticky;
    }

    /**
     * Wraps each element in a fresh container and replaces the whole stored list; a null argument
     * throws as soon as it is iterated.
     */
    public void setParamsList(ArrayList<FilterParams> filterParams) {
        ArrayList<FilterParams.Container> l = new ArrayList();
        Iterator it = filterParams.iterator();
        while (it.hasNext()) {
            FilterParams.Container paramsContainer = new FilterParams.Container();
            paramsContainer.setFilterParams((FilterParams)it.next());
            l.add(paramsContainer);
        }
        this.paramsList = l;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            // super.clone copies fields shallowly, so without the next line the copy would share
            // the original's paramsList. Passing through setParamsList gives the copy its own
            // list.
            FilterCategory category = (FilterCategory)super.clone();
            category.setParamsList(CurrencyFormatter.cloneList(category.getParamsList()));
            return category;
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }
}
