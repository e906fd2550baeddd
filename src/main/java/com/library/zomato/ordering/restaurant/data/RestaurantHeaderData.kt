/*
 * Gson fills the header section's image, title, subtitle and background colour from their JSON
 * keys. The generic base class types its extra details as RestaurantHeaderExtraData.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

class RestaurantHeaderData : RestaurantSectionSingleItemData<RestaurantHeaderExtraData>() {

    @SerializedName("image")
    @Expose
    var image: ImageData? = null
        /**
         * The setter is private, so other Kotlin code cannot replace image, but Gson still sets
         * the field by reflection.
         */
        private set

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null
        private set


    companion object {
        const val NEW_RESTAURANT = "NEW"
    }
}
