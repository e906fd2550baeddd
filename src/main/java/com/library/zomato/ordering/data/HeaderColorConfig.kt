/*
 * Holds the optional colors for a header's background, icons, separator, title text and subtitle
 * text, each read from its own JSON key by Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin builds a no-argument constructor that Gson can use,
 * and any key missing from the JSON leaves that color null.
 */
data class HeaderColorConfig(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("icon_color")
        val iconColor: ColorData? = null,
        @Expose
        @SerializedName("separator_color")
        val separatorColor: ColorData? = null,
        @Expose
        @SerializedName("title_text_color")
        val titleTextColor: ColorData? = null,
        @Expose
        @SerializedName("subtitle_text_color")
        val subtitleTextColor: ColorData? = null
) : Serializable
