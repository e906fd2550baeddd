/*
 * Groups the nullable background, active text and inactive text colors parsed from JSON; each is
 * null when its key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class FabSheetColorConfig(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("active_text_color") val activeTextColor: ColorData? = null,
        @Expose @SerializedName("inactive_text_color") val inactiveTextColor: ColorData? = null
) : Serializable
