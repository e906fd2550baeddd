/*
 * Colour set for one template state. It holds background, border, icon and title colours as
 * ColorData, plus an icon string. Every field is nullable with no default, so a missing key simply
 * stays null.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class BaseTemplateColorConfigData(
    // Expose fields
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,

    @SerializedName("icon_color")
    @Expose
    val iconColor: ColorData?,

    @SerializedName("icon")
    @Expose
    val icon: String?,

    @SerializedName("title_color")
    @Expose
    val titleColor: ColorData?
) : Serializable
