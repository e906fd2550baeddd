/*
 * Describes the search button's four colors: background, border, text and icon.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * Filled from the search_button key of SearchBottomSheetColorConfig; any color left out of the
 * JSON stays null.
 */
data class SearchColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("text_color") @Expose val textColor: ColorData? = null,
    @SerializedName("icon_color") @Expose val iconColor: ColorData? = null
) : Serializable
