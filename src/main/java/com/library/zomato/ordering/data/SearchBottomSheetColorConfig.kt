/*
 * Groups the bottom sheet's colors: a background color plus nested header and search-button color
 * configs, each read from its own JSON key and each nullable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class SearchBottomSheetColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("header") @Expose val headerColorConfig: HeaderColorConfig? = null,
    @SerializedName("search_button") @Expose val searchColorConfig: SearchColorConfig? = null) : Serializable
