/*
 * Describes a single-item restaurant section with a title, subtitle and background image, read by
 * Gson from "title", "subtitle" and "bg_image". Its item type is FunctionBookingItemData, which
 * carries the phone numbers and call icon.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

data class FunctionBookingData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("bg_image")
    val backgroundImage: ImageData?
) : RestaurantSectionSingleItemData<FunctionBookingItemData>()
