/*
 * Extends TagData with star colors, a default color and a numeric rating value read from JSON.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class RatingData : TagData(), Serializable {
    @Expose
    @SerializedName("star_unfilled_color")
    var starUnfilledColor: ColorData? = null

    /**
     * Gson accepts either "starColor" or "star_color" for this field.
     */
    @Expose
    @SerializedName(value = "starColor", alternate = ["star_color"])
    var starColor: ColorData? = null

    @Expose
    @SerializedName("default_color")
    var defaultColor: ColorData? = null

    @Expose
    @SerializedName("value")
    var value: Double? = null

    /**
     * Unlike the fields above, this has no Gson annotations and starts as false.
     */
    var shouldShowRatingText: Boolean = false
}
