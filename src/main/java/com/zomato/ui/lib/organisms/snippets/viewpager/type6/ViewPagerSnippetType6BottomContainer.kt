/*
 * Holds the bottom block of a type-6 pager snippet: title, subtitle, button and optional
 * separators above and below, read from JSON and Serializable along with its parent.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor, and a missing key
 * leaves its field null rather than failing.
 */
class ViewPagerSnippetType6BottomContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null,
        @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
        @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable
