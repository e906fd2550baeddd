/*
 * Carries a single immutable title for a customisation header row, and marks its type by assigning
 * the inherited type field.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class CustomisationHeaderData extends CustomRecyclerViewData {
    private final String title;

    public CustomisationHeaderData(String title) {
        this.title = title;
        // The type is written into the inherited field at construction rather than returned from a
        // getType override.
        type = 16;
    }

    public String getTitle() {
        return title;
    }
}
