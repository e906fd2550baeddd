/*
 * Holds the lower part of a type 1 savings snippet as read from JSON: title and subtitle text, a
 * background color and a button, each optional and null by default.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.Subtitle2Item
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * The JSON key "subtitle" fills subtitle2Data and "subtitle2" fills subtitleData. bgColor is a
 * var, so it can be replaced after parsing.
 */
data class SavingSnippetBottomContainer(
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
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : Serializable, Subtitle2Item, BackgroundColorItem
