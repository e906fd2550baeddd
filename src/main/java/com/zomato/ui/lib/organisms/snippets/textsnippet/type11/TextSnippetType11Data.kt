/*
 * Gson model of a text snippet's JSON, holding a title, a subtitle, two buttons and a rating
 * block. Every field is nullable, so a missing key leaves that field null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * The property names differ from the JSON keys, for example "subtitle1" and "rating_snippet".
 * Parsing depends only on the SerializedName values.
 */
data class TextSnippetType11Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,
    @SerializedName("top_right_button")
    @Expose
    val topRightButton: ButtonData?,
    @SerializedName("rating_snippet")
    @Expose
    val rating: RatingSnippetItemData?
) : Serializable
