/*
 * Holds a restaurant section's header as Gson reads it: title, subtitle and disclosure items, a
 * background colour, and a flag for capitalising the text.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * Every field is nullable, and shouldCapitalize starts as false unless the JSON sets it.
 */
data class RestaurantSectionHeader(
    @Expose @SerializedName("title") var title: RestaurantSectionHeaderItem? = null,
    @Expose @SerializedName("bg_color") var headerBgColor: ColorData? = null,
    @Expose @SerializedName("disclosure") var disclosure: RestaurantSectionHeaderItem? = null,
    @Expose @SerializedName("subtitle") var subtitle: RestaurantSectionHeaderItem? = null,
    @Expose @SerializedName("shouldCapitalise") var shouldCapitalize: Boolean? = false
) : Serializable
