/*
 * Gson fills the header's rating badge from JSON. The class implements Serializable.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class RestaurantHeaderRatingData : Serializable {
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    /**
     * The generic keys subtitle1 and subtitle2 hold the votes and review text respectively.
     */
    @SerializedName("subtitle1")
    @Expose
    var votes: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    var reviewText: TextData? = null

    @SerializedName("bg_color")
    @Expose
    var color: ColorData? = null
}
