/*
 * Holds one cuisine filter entry: its numeric id, display name and whether it is currently
 * selected. Its constructor sets no row type value.
 */
package com.zomato.ui.android.nitroSearch;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.list.item.Typed;

public class CuisineFilterVHData extends CustomRecyclerViewData implements Typed {
    public int cuisineId;
    public String cuisineName;
    public boolean selected;

    public CuisineFilterVHData(int cuisineId, String cuisineName, boolean selected) {
        this.cuisineId = cuisineId;
        this.cuisineName = cuisineName;
        this.selected = selected;
    }
}
