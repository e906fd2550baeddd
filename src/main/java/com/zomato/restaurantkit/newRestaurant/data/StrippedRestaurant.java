/*
 * Extends the compact restaurant snapshot with a been-there count, copied once from the source
 * RestaurantKitRestaurant at construction.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact;

public class StrippedRestaurant extends StrippedRestaurantCompact {

    private int beenThereCount;

    /**
     * A null argument ends in an exception. The count is a snapshot, so later changes to the
     * source do not appear here.
     */
    public StrippedRestaurant(RestaurantKitRestaurant restaurantData) {
        super(restaurantData);
        beenThereCount = restaurantData.getBeenThereCount();
    }

    public int getBeenThereCount() {
        return beenThereCount;
    }
}
