/*
 * Groups the header's custom timing lists, opening_hours and happy_hours, which each parse into
 * rows of days and timing. It also holds a disclaimer text with a private setter.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class RestaurantHeaderTimingsData : Serializable {
    /**
     * Stays null when the key is missing, so readers must handle null as well as an empty list.
     */
    @SerializedName("opening_hours")
    @Expose
    var openingHours: List<RestaurantHeaderTimingObjectData>? = null

    @SerializedName("happy_hours")
    @Expose
    var happyHours: List<RestaurantHeaderTimingObjectData>? = null

    @SerializedName("disclaimer")
    @Expose
    var disclaimer: TextData? = null
        private set
}
