/*
 * Extends RestaurantCompact with Gson-read rating snippets, cost for two and open status, all
 * privately settable, and derives a rating text from the first snippet.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class RedRestaurantCompact : RestaurantCompact() {

    @SerializedName("rating")
    @Expose
    var rating: List<RatingSnippetItemData>? = null
        private set

    @SerializedName("average_cost_of_two")
    @Expose
    var averageCostOfTwo: String? = null
        private set

    @SerializedName("is_open_now")
    @Expose
    var isOpenNow: Boolean? = null
        private set

    /**
     * A null or empty list, a first item whose ratingData is not RatingData, or a null value each
     * give ""; otherwise the result is value.toString().
     */
    fun getRedRatingText(): String {

        val items = rating
        val item =
            if (items == null) null else items.getOrNull(0)
        val data = item?.ratingData
        return if (data is RatingData) {
            data.value?.toString() ?: ""
        } else ""
    }
}
