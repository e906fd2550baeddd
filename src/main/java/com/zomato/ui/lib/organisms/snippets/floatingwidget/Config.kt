/*
 * Gson-mapped, serializable set of three optional colors: two background colors and an icon color,
 * read from the bg_color1, bg_color2 and icon_color keys.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class Config(
    @Expose
    @SerializedName("bg_color1")
    val bgColor1: ColorData?,
    @Expose
    @SerializedName("bg_color2")
    val bgColor2: ColorData?,
    @Expose
    @SerializedName("icon_color")
    val iconColor: ColorData?
) : Serializable
