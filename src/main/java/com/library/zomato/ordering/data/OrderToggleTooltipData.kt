/*
 * Gson-mapped snackbar content, a title and a background color, nested in OrderTypeSwitch under
 * "snackbar"; both fields default to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class OrderToggleTooltipData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
