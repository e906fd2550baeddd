package com.application.zomato.activities.brandpage.data.list;

import com.application.zomato.data.Restaurant;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * List row for one restaurant of a brand; starts visible and collapsed.
 */
public class BrandRestaurantsData extends CustomRecyclerViewData {
    public boolean expanded = false;
    public Restaurant restaurant;
    /** The page's flag for showing the restaurant's distance on its row. */
    public Boolean selected;
    /** Whether the row shows its bottom separator; the last row of a fully loaded page does not. */
    public boolean visible = true;

    /**
     * groupId is taken but not stored.
     */
    public BrandRestaurantsData(Restaurant restaurant, String groupId, Boolean selected) {
        this.restaurant = restaurant;
        this.selected = selected;
        this.type = 3;
    }
}
