/*
 * Gson-mapped booking entry for a restaurant section: a pre-title, a title and two subtitles, plus
 * a date object from "date_obj" and booking details from "data".
 */
package com.application.zomato.newRestaurant.models.models_v14

import com.application.zomato.newRestaurant.models.data.v14.BookingItemData
import com.application.zomato.newRestaurant.models.data.v14.DateObjectItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.text.TextData

/**
 * With no default values, direct construction needs all six arguments, though each one may be
 * null.
 */
data class RestaurantSectionBookingItemData(
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("subtitle1") @Expose val subtitle1: TextData?,
        @SerializedName("subtitle2") @Expose val subtitle2: TextData?,
        @SerializedName("pre_title") @Expose val preTitle: TextData?,
        @SerializedName("date_obj") @Expose val dateItemData: DateObjectItemData?,
        @SerializedName("data") @Expose val bookingItemData: BookingItemData?
) : RestaurantSectionItem
