/*
 * Gson model of a disclaimer with an optional title and background colour, each left null when its
 * JSON key is missing.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DineWelcomeDisclaimerData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
