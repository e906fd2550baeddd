package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * Title row of a menu category in the menu list (view type 1).
 */
public class NewMenuCategoryHeaderRvData extends CustomRecyclerViewData {

    private final String title;

    public NewMenuCategoryHeaderRvData(String title) {
        this.title = title;
        setType(1);
    }

    public String getTitle() {
        return title;
    }
}
