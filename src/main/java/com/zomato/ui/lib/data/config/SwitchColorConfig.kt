package com.zomato.ui.lib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * Colors of a two-state switch: the selected and the unselected (default) side's background and
 * title, the snippet's background behind it and the line between the sides. Null leaves the
 * view's own color.
 */
data class SwitchColorConfig(
    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColor: ColorData? = null,
    @Expose
    @SerializedName("selected_title_color")
    val selectedTitleColor: ColorData? = null,
    @Expose
    @SerializedName("default_bg_color")
    val defaultBgColor: ColorData? = null,
    @Expose
    @SerializedName("default_title_color")
    val defaultTitleColor: ColorData? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null,
    @Expose
    @SerializedName("separator_color")
    val separatorColor: ColorData? = null
) : Serializable
