/*
 * Holds a map marker's icon and background colour, read from the JSON keys "icon" and "bg_color";
 * Gson leaves either null when its key is missing.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import java.io.Serializable

data class MarkerIconData(
    @Expose
    @SerializedName("icon")
    val iconData: IconData?,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?
) : Serializable
