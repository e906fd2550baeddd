/*
 * Holds the radius, fill colour and stroke colour of a circle drawn for a map marker.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorWithAlphaData

/**
 * Every field is nullable, so a missing radius or colour arrives as null.
 */
data class MarkerCircleData(
    @Expose
    @SerializedName("radius")
    val radius: Int?,

    @Expose
    @SerializedName("fill_color")
    val fillColor: ColorWithAlphaData?,

    @Expose
    @SerializedName("stroke_color")
    val strokeColor: ColorWithAlphaData?
)
