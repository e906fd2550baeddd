/*
 * Holds only the filter toggle's text color, parsed from "text_color".
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class FilterToggleColorConfig(
        @Expose @SerializedName("text_color") val textColor: ColorData? = null
) : Serializable
