/*
 * Models one menu category parsed from JSON: its id, name, offer and display flags, its item
 * containers from the "items" key and its reference items. The items list of ZMenuItem, menuId,
 * itemCount and categoryRank carry no Gson annotations and are set through setters. Container
 * wraps a category under the "category" key, in the same way as ZMenu.Container.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.location.CurrencyFormatter;

import java.io.Serializable;
import java.util.ArrayList;

public class ZMenuCategory implements Serializable,Cloneable {

    @Expose
    @SerializedName("items")
    public ArrayList<ZMenuItem.Container> itemContainers;

    /**
     * Unannotated and distinct from itemContainers; this is the list that clone copies.
     */
    public ArrayList<ZMenuItem> items;

    @Expose
    @SerializedName("reference_items")
    public ArrayList<ReferenceMenuItem> referenceMenuItems;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name = "";

    @Expose
    @SerializedName("offer")
    private BaseOfferData offerData;

    @Expose
    @SerializedName("is_collapsible")
    private int collapsible;

    @Expose
    @SerializedName("expanded_by_default")
    private boolean expandedByDefault;

    private int itemCount;

    private String menuId;

    private int categoryRank;

    /**
     * Starts all three lists empty so their getters return non-null lists. Gson uses this
     * no-argument constructor and then replaces a list only when its key is present.
     */
    public ZMenuCategory() {
        itemContainers = new ArrayList<>();
        items = new ArrayList<>();
        referenceMenuItems = new ArrayList<>();
    }

    /**
     * super.clone shares every field with the original. Only items is then replaced by the result
     * of CurrencyFormatter.cloneList, while itemContainers, referenceMenuItems and offerData stay
     * shared.
     */
    @Override
    public Object clone() {
        try {
            ZMenuCategory clone = (ZMenuCategory) super.clone();
            clone.setItems(CurrencyFormatter.cloneList(clone.getItems()));
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this branch does not run. Unlike ZMenu.clone, it prints
            // the stack trace and returns a plain Object.
            e.printStackTrace();
            return new Object();
        }
    }

    public int getCategoryRank() {
        return categoryRank;
    }

    public String getId() {
        return id;
    }

    public ArrayList<ZMenuItem.Container> getItemContainers() {
        return itemContainers;
    }

    public int getItemCount() {
        return itemCount;
    }

    public ArrayList<ZMenuItem> getItems() {
        return items;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public BaseOfferData getOfferData() {
        return offerData;
    }

    public ArrayList<ReferenceMenuItem> getReferenceMenuItems() {
        return referenceMenuItems;
    }

    /**
     * Only an is_collapsible value of exactly 1 counts as collapsible.
     */
    public boolean isCollapsible(){
        return collapsible == 1;
    }

    public boolean isExpandedByDefault(){
        return expandedByDefault;
    }

    public void setCategoryRank(int categoryRank) {
        this.categoryRank = categoryRank;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItems(ArrayList<ZMenuItem> items) {
        this.items = items;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferData(BaseOfferData offerData) {
        this.offerData = offerData;
    }

    public static class Container implements Serializable,Cloneable {

        @SerializedName("category")
        @Expose
        private ZMenuCategory menuCategory;

        public Container() {
            menuCategory = new ZMenuCategory();
        }

        /**
         * Shallow copy: the cloned container points to the same ZMenuCategory.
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

        public ZMenuCategory getMenuCategory() {
            return menuCategory;
        }

        public void setMenuCategory(ZMenuCategory menuCategory) {
            this.menuCategory = menuCategory;
        }
    }

}
