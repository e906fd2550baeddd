/*
 * Mutable holder for one menu category header row: its title, subtitle, count of cart items and
 * expand or collapse state. Callers fill it through setters, since it has no constructor or type
 * override.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class MenuCategoryHeaderRvData extends CustomRecyclerViewData {

    /**
     * The id and the identifier are stored separately, and nothing here links one to the other.
     */
    private int id;
    private int indentifier;

    private String title;
    private String subtitle;
    /**
     * Stored as given, with no check against zero or negative counts.
     */
    private int itemsInCart;
    private boolean isExpanded;
    private boolean isCollapsibleMenuAvailable;

    public int getId() {
        return id;
    }

    public int getIndentifier() {
        return indentifier;
    }

    public int getItemsInCart() {
        return itemsInCart;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCollapsibleMenuAvailable() {
        return isCollapsibleMenuAvailable;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Writes the same field as setIsExpanded, so either setter changes what isExpanded returns.
     */
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndentifier(int indentifier) {
        this.indentifier = indentifier;
    }

    /**
     * Only records whether collapsing is offered, and does not change the expanded state.
     */
    public void setIsCollapsibleMenuAvailable(boolean isCollapsibleMenuAvailable) {
        this.isCollapsibleMenuAvailable = isCollapsibleMenuAvailable;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setItemsInCart(int itemsInCart) {
        this.itemsInCart = itemsInCart;
    }

    public void setSubtitle(String s) {
        this.subtitle = s;
    }

    public void setTitle(String title) {
        this.title = title;
    }



}
