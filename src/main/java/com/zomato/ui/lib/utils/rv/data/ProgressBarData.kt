/*
 * Holds a progress bar's value and colors as read from JSON by Gson; the value may arrive under
 * either the "progress" or the "value" key.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData

import java.io.Serializable

data class ProgressBarData(
    @Expose
    @SerializedName(value = "progress", alternate = ["value"])
    var totalProgress: Int,
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData?,
    @Expose
    @SerializedName("progress_colors")
    val progressColors: List<ColorData>?
) : Serializable
