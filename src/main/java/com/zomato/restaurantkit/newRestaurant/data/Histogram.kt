/*
 * Gson model for one histogram entry: the rating it belongs to, its color as a string and as
 * ColorData, two label texts and an integer value. The rating and value default to zero, and the
 * other fields are nullable.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class Histogram(
    @SerializedName("rating")
    @Expose
    val rating: Double = 0.0,
    @SerializedName("color")
    @Expose
    val color: String?,
    @SerializedName("color_data")
    @Expose
    val colorData: ColorData?,
    @SerializedName("rating_text")
    @Expose
    val ratingText: String?,
    @SerializedName("value_text")
    @Expose
    val valueText: String?,
    @SerializedName("value")
    @Expose
    val value: Int = 0
) :
    Serializable
