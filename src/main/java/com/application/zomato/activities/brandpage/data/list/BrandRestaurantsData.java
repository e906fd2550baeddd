package com.application.zomato.activities.brandpage.data.list;

import com.application.zomato.data.Restaurant;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * List row for one restaurant of a brand; starts visible and collapsed.
 */
public class BrandRestaurantsData extends CustomRecyclerViewData {
    public boolean expanded = false;
    public Restaurant restaurant;
    public Boolean selected;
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
