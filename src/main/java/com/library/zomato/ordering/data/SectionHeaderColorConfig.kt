/*
 * Gives the colors for a section header: background, prefix icon, title text, subtitle text and
 * separator.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * The property iconColor is read from the JSON key prefix_icon_color, so renaming it in Kotlin
 * does not change parsing; every color may be null.
 */
data class SectionHeaderColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("prefix_icon_color") @Expose val iconColor: ColorData? = null,
    @SerializedName("title_text_color") @Expose val titleTextColor: ColorData? = null,
    @SerializedName("subtitle_text_color") @Expose val subtitleTextColor: ColorData? = null,
    @SerializedName("separator_color") @Expose val separatorColor: ColorData? = null
) : Serializable
