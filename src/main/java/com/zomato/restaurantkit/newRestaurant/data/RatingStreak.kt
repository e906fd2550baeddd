/*
 * Gson model for one entry in a rating streak. The rating defaults to 0.0, the color comes both as
 * a string and as ColorData, and the timestamp is a nullable Long.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class RatingStreak(
    @SerializedName("rating")
    @Expose
    val rating: Double = 0.0,
    @SerializedName("color")
    @Expose
    val color: String?,
    @SerializedName("color_data")
    @Expose
    val colorData: ColorData?,
    @SerializedName("timestamp")
    @Expose
    val timestamp: Long?
) :
    Serializable
