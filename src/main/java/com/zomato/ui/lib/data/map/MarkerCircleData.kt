/*
 * Describes a circle around a marker: an integer radius plus fill and stroke colors, all nullable
 * but required as constructor arguments.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MarkerCircleData (
    @SerializedName("radius") @Expose val radius: Int?,
    @SerializedName("fill_color") @Expose val fillColor: ColorWithAlphaData?,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorWithAlphaData?
): Serializable
