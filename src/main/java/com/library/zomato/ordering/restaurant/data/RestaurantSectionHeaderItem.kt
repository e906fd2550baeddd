package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData

/**
 * Header pieces reuse ButtonData fields so titles and disclosures can carry button-style text and
 * actions.
 */
open class RestaurantSectionHeaderItem : ButtonData() {
    /** The image shown before the title (the section header binding's prefix image). */
    @Expose @SerializedName("prefix_image") var prefixImage: ImageData? = null
}
