/*
 * Describes a plan header parsed from JSON: two texts, an icon, a background colour, a nested
 * CrystalGoldPlanTimer and a separator flag, all Serializable.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class CrystalGoldPlanHeader(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("timer")
    @Expose
    val timer: CrystalGoldPlanTimer? = null,
    @SerializedName("show_separator")
    @Expose
    val showSeparator: Boolean? = false
) : Serializable
