/*
 * Carries a title, a list of image URLs, and menu and title arrays for a menu thumbnail row, plus
 * top and bottom padding flags that start false. The title, URLs and arrays come in through the
 * constructor and can be replaced later, while menuTypes is set only through its setter. toString
 * joins the image URLs with commas, and getType returns 104.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import app.restaurant.share.ValueObject;
import app.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuThumbData extends ValueObject implements CustomRestaurantData {

    private String title;

    private ArrayList<String> imageUrls;

    private boolean bottomPadding = false;

    private boolean topPadding = false;

    private String menuTypes;

    private String[] menus;

    private String[] titles;

    /**
     * The list and arrays are stored as given, so later changes the caller makes to them show up
     * here.
     */
    public MenuThumbData(String title, ArrayList<String> imageUrls, String[] menus, String[] titles) {
        this.title = title;
        this.imageUrls = imageUrls;
        this.menus = menus;
        this.titles = titles;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getMenuTypes() {
        return menuTypes;
    }

    public String[] getMenus() {
        return menus;
    }

    public String getTitle() {
        return title;
    }

    public String[] getTitles() {
        return titles;
    }

    public boolean isBottomPadding() {
        return bottomPadding;
    }

    public boolean isTopPadding() {
        return topPadding;
    }

    public void setBottomPadding(boolean bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setMenuTypes(String menuTypes) {
        this.menuTypes = menuTypes;
    }

    public void setMenus(String[] menus) {
        this.menus = menus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopPadding(boolean topPadding) {
        this.topPadding = topPadding;
    }

    @Override
    public String toString() {
        String displayString = "";
        List<String> items = imageUrls;
        // A null or empty URL list skips the loop and returns the empty starting string.
        if (!CollectionUtils.isNullOrEmpty(items)) {
            // Appends every URL except the last with a trailing ", ", then the last one alone. For
            // ["a", "b", "c"] the loop builds "a, b, " and the result is "a, b, c", while a single
            // URL gives just "a".
            for (int i=0; i < items.size()-1; i++) {
                displayString += items.get(i) + ", ";
            }
            return displayString += items.get(items.size()-1);
        }
        return displayString;
    }

    public boolean isEditEnabled() {
        // Always false for this model.
        return false;
    }

    @Override
    public int getType() {
        return 104;
    }
}
