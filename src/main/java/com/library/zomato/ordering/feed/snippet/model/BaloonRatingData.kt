/*
 * Gson model with text, a text colour, a background colour and optional prefix and suffix icons;
 * every field is nullable, so any absent JSON key leaves that field null.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import app.ui.recycler.decor.BackgroundColorItem
data class BaloonRatingData(
        @SerializedName("text")
        @Expose
        val text: String?,
        @SerializedName("color")
        @Expose
        val color: ColorData?,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData?,
        @SerializedName("suffix_icon")
        @Expose
        val suffixIcon: IconData?,
        @SerializedName("prefix_icon")
        @Expose
        val prefixIcon: IconData?
) : BackgroundColorItem
