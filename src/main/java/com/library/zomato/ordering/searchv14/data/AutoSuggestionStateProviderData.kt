/*
 * Gson model for an autosuggestion state bar, with right-side icons, a title, a flag for showing
 * location, and background and text colours.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so absent keys stay unset. Only the two colours are var and can be
 * replaced after parsing.
 */
data class AutoSuggestionStateProviderData(

        @SerializedName("right_icons")
        @Expose
        val rightIcons: List<IconData>? = null,

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("should_show_location")
        @Expose
        val shouldShowLocation: Boolean? = null,

        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData? = null,

        @SerializedName("text_color")
        @Expose
        var textColor: ColorData? = null

) : Serializable
