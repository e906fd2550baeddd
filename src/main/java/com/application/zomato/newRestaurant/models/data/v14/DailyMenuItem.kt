/*
 * Groups a daily menu's timings with its list of dishes as one restaurant section item parsed by
 * Gson.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem

class DailyMenuItem : RestaurantSectionItem {

    @Expose
    @SerializedName("timings")
    var timings: DailyMenuItemTimings? = null

    /**
     * A null list means the dishes key was missing, and an empty list means it was present but had
     * no dishes.
     */
    @Expose
    @SerializedName("dishes")
    var dishes: List<DailyMenuDishItem>? = null

}
