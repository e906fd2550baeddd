/*
 * Mutable holder for a menu header row with a string id, a title and a flag for drawing a
 * separator. It is filled through setters and has no type override.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class MenuHeaderRvData extends CustomRecyclerViewData {
    /**
     * A string, unlike the integer id in the category header data.
     */
    private String id;
    private boolean showSeparator;
    private String title;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
