/*
 * Rating data extended with optional container background and border colors, read from the
 * container_bg_color and container_border_color JSON keys.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarRatingData : RatingData() {

    @Expose
    @SerializedName("container_bg_color")
    var containerBackgroundColor: ColorData? = null

    @Expose
    @SerializedName("container_border_color")
    var containerBorderColor: ColorData? = null

}
