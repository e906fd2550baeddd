/*
 * Pairs a label text with an optional prefix icon, read by Gson from "text" and "prefix_icon", as
 * one restaurant section item.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.IconData

/**
 * Both fields are mutable and default to null, so an instance made with no arguments is valid.
 */
class IconLabelModel : RestaurantSectionItem {
    @Expose
    @SerializedName("text")
    var text: String? = null
    @Expose
    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null
}
