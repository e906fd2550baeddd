/*
 * Models one menu parsed from JSON: its id, name, offer, display flags and timing, and its
 * categories. Gson fills categoryContainers from the "categories" key, with each Container
 * wrapping one ZMenuCategory, while the categories list, menuTabId and itemCount carry no Gson
 * annotations. clone returns a copy whose categories list is replaced through
 * CurrencyFormatter.cloneList. The nested Container class wraps a menu under the "menu" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.location.CurrencyFormatter;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;

public class ZMenu implements Serializable,Cloneable {

    @Expose
    @SerializedName("categories")
    public ArrayList<ZMenuCategory.Container> categoryContainers = new ArrayList<>();

    /**
     * Not initialized, so it stays null until setCategories is called; it is a separate list from
     * categoryContainers.
     */
    public ArrayList<ZMenuCategory> categories;

    @Expose
    @SerializedName("id")
    public String id = "";

    @Expose
    @SerializedName("name")
    public String name = "";

    /**
     * A boxed Boolean, so it stays null when not set; isActive returns that null, and unboxing it
     * to boolean would throw.
     */
    @Expose
    @SerializedName("is_active")
    private Boolean isActive;

    @Expose
    @SerializedName("offer")
    private BaseOfferData offerData;

    @Expose
    @SerializedName("is_expanded")
    @Deprecated
    private int isExpanded;

    /**
     * Kept as an int; isCollapsible treats only 1 as true.
     */
    @Expose
    @SerializedName("is_collapsible")
    private int collapsible;

    @Expose
    @SerializedName("expanded_by_default")
    private boolean expandedByDefault;

    @Expose
    @SerializedName("is_hidden")
    public boolean isHidden;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("display_timings")
    private DisplayTiming displayTiming;

    @Expose
    @SerializedName("cart_category_id")
    public int cartCategoryId;

    @Expose
    @SerializedName("disabled_stepper_text")
    private String disabledStepperText;

    @Expose
    @SerializedName("ad_category")
    private String adCategory;

    private String menuTabId;

    private int itemCount;

    public ZMenu() {

    }

    /**
     * super.clone makes a shallow copy, so at first the clone shares every list and object with
     * the original. Only categories is then swapped for the result of CurrencyFormatter.cloneList.
     * categoryContainers, offerData and displayTiming stay shared, so changing them through one
     * menu affects the other.
     */
    @Override
    public Object clone() {
        try {
            ZMenu clone = (ZMenu) super.clone();
            clone.setCategories(CurrencyFormatter.cloneList(clone.getCategories()));
            return clone;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here. This branch
            // hands the exception to CommonHelpers.logCloneError and returns whatever that call
            // returns.
            return CommonHelpers.logCloneError(e);
        }
    }

    public String getAdCategory() {
        return adCategory;
    }

    public int getCartCategoryId() {
        return cartCategoryId;
    }

    public ArrayList<ZMenuCategory> getCategories() {
        return categories;
    }

    public ArrayList<ZMenuCategory.Container> getCategoryContainers() {
        return categoryContainers;
    }

    public String getDescription() {
        return description;
    }

    public String getDisabledStepperText() {
        return disabledStepperText;
    }

    public DisplayTiming getDisplayTiming() {
        return displayTiming;
    }

    public String getId() {
        return id;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getMenuTabId() {
        return menuTabId;
    }

    public String getName() {
        return name;
    }

    public BaseOfferData getOfferData() {
        return offerData;
    }

    public Boolean isActive(){
        return this.isActive;
    }

    /**
     * For example, is_collapsible 1 gives true, while 0 or any other number gives false.
     */
    public boolean isCollapsible(){
        return collapsible == 1;
    }

    @Deprecated
    public boolean isExpanded(){
        return isExpanded == 1;
    }

    public boolean isExpandedByDefault(){
        return expandedByDefault;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAdCategory(String adCategory) {
        this.adCategory = adCategory;
    }

    public void setCartCategoryId(int cartCategoryId) {
        this.cartCategoryId = cartCategoryId;
    }

    public void setCategories(ArrayList<ZMenuCategory> categories) {
        this.categories = categories;
    }

    public void setCategoryContainers(ArrayList<ZMenuCategory.Container> categoryContainers) {
        this.categoryContainers = categoryContainers;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisabledStepperText(String disabledStepperText) {
        this.disabledStepperText = disabledStepperText;
    }

    public void setDisplayTiming(DisplayTiming displayTiming) {
        this.displayTiming = displayTiming;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Deprecated
    public void setIsExpanded(int isExpanded){
        this.isExpanded = isExpanded;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMenuTabId(String menuTabId) {
        this.menuTabId = menuTabId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferData(BaseOfferData offerData) {
        this.offerData = offerData;
    }

    /**
     * Wraps one ZMenu under the JSON key "menu". The constructor supplies an empty ZMenu, so
     * getMenu is non-null unless setMenu is given null.
     */
    public static class Container implements Serializable,Cloneable {

        @SerializedName("menu")
        @Expose
        private ZMenu menu;

        public Container() {
            menu = new ZMenu();
        }

        /**
         * Shallow copy only: the clone refers to the same ZMenu as the original. Cloneable is
         * implemented, so the catch branch, which returns a plain Object, does not run.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return new Object();
            }
        }

        public ZMenu getMenu() {
            return menu;
        }

        public void setMenu(ZMenu menu) {
            this.menu = menu;
        }
    }
}
