/*
 * Gson model of journey display options: an icon position string and flags for showing the top and
 * bottom lines, each null when its key is absent.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JourneyConfig(
    @Expose
    @SerializedName("icon_position")
    val iconPosition: String? = null,

    @Expose
    @SerializedName("show_top_line")
    val showTopLine: Boolean? = null,

    @Expose
    @SerializedName("show_bottom_line")
    val showBottomLine: Boolean? = null
)
