/*
 * Represents one cart category: an id, a name, the delivery menu ids it covers and the order items
 * placed in it. Menu ids are stored as small wrapper objects to match the JSON shape
 * "delivery_menu_ids": [{"delivery_menu_id": n}]. They are converted to and from plain integer
 * lists by getMenuIds and setMenuIds. Order items are not read from JSON and are managed in code
 * through add, remove and lookup. clone copies each order item, but the menu id list is shared
 * with the original.
 */
package com.library.zomato.ordering.data;

import app.util2.CommonHelpers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import java.io.Serializable;
import java.util.ArrayList;

public class CartCategory implements Serializable, Cloneable {

    @Expose
    @SerializedName("cart_category_id")
    private int categoryId = 0;

    public int getCategoryId() {
        return categoryId;
    }

    @Expose
    @SerializedName("cart_category_name")
    private String categoryName = "";

    /**
     * Holds wrapper objects rather than ints. getMenuIds and setMenuIds convert to and from plain
     * Integer lists.
     */
    @Expose
    @SerializedName("delivery_menu_ids")
    private ArrayList<deliveryMenuIdContainer> menuIds = new ArrayList<>();

    private ArrayList<OrderItem> orderItems = new ArrayList<>();

    public static class deliveryMenuIdContainer implements Serializable, Cloneable {
        @Expose
        @SerializedName("delivery_menu_id")
        public int menuId = 0;

        public int getMenuId() {
            return menuId;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return new Object();
            }
        }
    }

    public ArrayList<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(ArrayList<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Builds a new list on each call, for example wrappers holding 5 and 9 give [5, 9]. Changing
     * the result does not change the category.
     */
    public ArrayList<Integer> getMenuIds() {
        ArrayList<Integer> menuIdsTemp = new ArrayList<>();
        for (CartCategory.deliveryMenuIdContainer menuIdContainer : this.menuIds) {
            menuIdsTemp.add(menuIdContainer.getMenuId());
        }
        return menuIdsTemp;
    }


    /**
     * Replaces the stored list with new wrappers instead of editing the old list, so a clone that
     * shares the previous list keeps its ids.
     */
    public void setMenuIds(ArrayList<Integer> menuIdsTemp) {
        menuIds = new ArrayList<>();
        for (int menuId : menuIdsTemp) {
            CartCategory.deliveryMenuIdContainer menuIdContainer = new CartCategory.deliveryMenuIdContainer();
            menuIdContainer.setMenuId(menuId);
            menuIds.add(menuIdContainer);
        }
    }

    /**
     * Removes only the first item whose id equals itemId, and an unknown id changes nothing. The
     * break ends the loop right after remove, so the for-each iterator is not advanced over the
     * changed list.
     */
    public void removeOrderItem(String itemId) {
        for (OrderItem orderItem : getOrderItems()) {
            if (orderItem.getItem_id().equals(itemId)) {
                this.getOrderItems().remove(orderItem);
                break;
            }
        }
    }

    /**
     * A match needs the same item id. Null entries are skipped, and an empty or null list returns
     * false.
     */
    public boolean containsOrderItem(OrderItem orderItem) {
        if (getOrderItems() != null && getOrderItems().size() > 0) {
            for (OrderItem orderItemTemp : getOrderItems()) {
                if (orderItemTemp != null && orderItemTemp.getItem_id().equals(orderItem.getItem_id())) {
                    // When the item being looked up has no customizations, an equal id is enough
                    // to count as contained.
                    if (!MenuSingleton.hasCustomizations(orderItem)) {
                        return true;
                    }

                    // A customized item counts only if MenuSingleton.INSTANCE.isSameItem accepts
                    // the pair. The loop keeps looking, so a later entry with the same id can
                    // still match.
                    if (MenuSingleton.INSTANCE.isSameItem(orderItemTemp, orderItem)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * super.clone gives a shallow copy, and then the order item list is replaced with clones of
     * each non-null item, so nulls are dropped from the copy. menuIds, categoryName and categoryId
     * are still shared with or copied from the original.
     */
    @Override
    public Object clone() {
        try {
            CartCategory clonedContent = (CartCategory) super.clone();
            ArrayList<OrderItem> clonedOrderItems = new ArrayList<>();
            for (OrderItem orderItem : clonedContent.getOrderItems()) {
                if (orderItem != null) {
                    clonedOrderItems.add((OrderItem) orderItem.clone());
                }
            }
            clonedContent.setOrderItems(clonedOrderItems);
            return clonedContent;
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }

    /**
     * Wraps a category under the JSON key "cart_category". It starts as an empty CartCategory
     * rather than null.
     */
    public static class cartCategoryContainer implements Serializable {

        @Expose
        @SerializedName("cart_category")
        public CartCategory cartCategory = new CartCategory();

        public CartCategory getCartCategory() {
            return cartCategory;
        }

        public void setCartCategory(CartCategory cartCategory) {
            this.cartCategory = cartCategory;
        }
    }
}
