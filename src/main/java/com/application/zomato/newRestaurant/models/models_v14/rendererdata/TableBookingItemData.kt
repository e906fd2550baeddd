/*
 * Maps a table booking section from Gson JSON into a RestaurantSectionItem: a title, two
 * subtitles, a button and a list of time slots. TableBookingItemRendererData wraps it for display.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * Every field is nullable, so any key absent from the JSON leaves that field null. The JSON key
 * slots fills the property timings. Expose only affects Gson when it is built to skip fields
 * without that annotation.
 */
class TableBookingItemData(

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("title")
        val title: TextData? = null,

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle1")
        val subtitle1: TextData? = null,

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle2")
        val subtitle2: TextData? = null,

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("button")
        val button: ButtonData? = null,

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("slots")
        val timings: List<TableBookingTimingItemData>? = null

) : RestaurantSectionItem
