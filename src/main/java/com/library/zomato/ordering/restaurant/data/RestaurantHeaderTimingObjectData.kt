/*
 * One row of a timing list that pairs a days string with its timing string, both read as plain
 * JSON strings.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RestaurantHeaderTimingObjectData : Serializable {
    @SerializedName("days")
    @Expose
    var days: String? = null

    @SerializedName("timing")
    @Expose
    var timing: String? = null
}
