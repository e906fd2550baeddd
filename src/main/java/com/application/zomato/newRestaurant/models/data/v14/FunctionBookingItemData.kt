/*
 * Carries the phone numbers and call icon that make up the one item of a FunctionBookingData
 * section.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.IconData

data class FunctionBookingItemData(
    @Expose
    @SerializedName("phone_numbers")
    val contactInfo: List<String>?,
    @Expose
    @SerializedName("icon")
    val callIcon: IconData?
) : RestaurantSectionItem
