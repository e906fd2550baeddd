/*
 * A recycler row that holds a title and subtitle exactly as given, null included, reported as view
 * type 2.
 */
package com.library.zomato.ordering.order.menucustomization.models;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class MenuSectionHeader extends CustomRecyclerViewData {

    public String title;
    public String subtitle;

    public MenuSectionHeader(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getType() {
        return 2;
    }

}
