/*
 * Holds rate-now snippet data that Gson reads from JSON: background color, title, button, rating
 * label and a list of RatingSnippetItemData.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a missing JSON key, including rating_snippets, leaves that
 * field null for readers to handle.
 */
data class RateNowSnippetData constructor(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("button")
        @Expose
        val button: ButtonData? = null,

        @SerializedName("rating_label")
        @Expose
        val ratingLabel: TextData? = null,

        @SerializedName("rating_snippets")
        @Expose
        val ratingSnippetItemDataList: List<RatingSnippetItemData>? = null) : Serializable
