/*
 * Settings for a separator's triangle mark read from JSON: a direction string, a color and an
 * integer left offset, each null when absent.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class TriangleData(
    @SerializedName("direction")
    @Expose
    val direction: String? = null,
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,
    @SerializedName("left_offset")
    @Expose
    val leftOffset: Int? = null,
) : Serializable
