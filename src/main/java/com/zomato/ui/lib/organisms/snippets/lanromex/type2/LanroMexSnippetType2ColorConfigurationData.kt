/*
 * Holds the colour, font and icon styling for a type-2 lanromex snippet, read from JSON through
 * Gson serialized names. Every property is nullable and defaults to null, so any key missing from
 * the payload leaves that style unset. The class is Serializable, so it can travel inside the
 * Serializable snippet models.
 */
package com.zomato.ui.lib.organisms.snippets.lanromex.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextSizeData

import java.io.Serializable

/**
 * Most properties come in default/selected pairs (item stroke, item background, title font, icon),
 * plus the tab indicator and its background. The JSON keys carry "item_" or "tab_" prefixes that
 * the Kotlin names drop.
 */
data class LanroMexSnippetType2ColorConfigurationData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("tab_indicator_color")
    @Expose
    val indicatorColor: ColorData? = null,

    @SerializedName("tab_indicator_bg_color")
    @Expose
    val indicatorBgColor: ColorData? = null,

    @SerializedName("item_selected_stroke_color")
    @Expose
    val selectedStrokeColor: ColorData? = null,

    @SerializedName("item_default_stroke_color")
    @Expose
    val defaultStrokeColor: ColorData? = null,

    @SerializedName("item_selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null,

    @SerializedName("item_default_bg_color")
    @Expose
    val defaultBgColor: ColorData? = null,

    @SerializedName("item_default_title_font")
    @Expose
    val defaultTitleFont: TextSizeData? = null,

    @SerializedName("item_selected_title_font")
    @Expose
    val selectedTitleFont: TextSizeData? = null,

    @SerializedName("default_icon")
    @Expose
    val defaultIcon: IconData? = null,

    @SerializedName("selected_icon")
    @Expose
    val selectedIcon: IconData? = null

) : Serializable
