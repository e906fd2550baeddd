/*
 * Holds the timer shown inside a plan header: a title, a background colour and a duration, all
 * nullable and null by default.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class CrystalGoldPlanTimer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("duration")
    @Expose
    val duration: Int? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
): Serializable
