/*
 * Holds the upper part of a type 1 savings snippet. It has the same text and background fields as
 * the bottom container, with a separator config in place of the button.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.Subtitle2Item
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * As in the bottom container, "subtitle" maps to subtitle2Data and "subtitle2" maps to
 * subtitleData. Any missing key leaves its field null, bottomSeparator included.
 */
data class SavingSnippetTopContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable, Subtitle2Item, BackgroundColorItem
