/*
 * Serializable Gson model of four optional ColorData values for a top header: background, icons,
 * title text and right button. Any key missing from the JSON stays null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class TopHeaderColorConfig (
        @SerializedName(value = "bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName(value = "icon_color") @Expose val iconColor: ColorData? = null,
        @SerializedName(value = "title_text_color") @Expose val titleTextColor: ColorData? = null,
        @SerializedName(value = "right_button_color") @Expose val rightButtonColor: ColorData? = null
) : Serializable
