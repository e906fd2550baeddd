/*
 * Footer block for the type 6 text snippet, read by Gson from the bottom_container key, holding a
 * title, a subtitle, a right-hand button and an optional background colour.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import app.ui.recycler.decor.BackgroundColorItem
import java.io.Serializable

/**
 * bgColor is the only var and the only parameter with a default, so it is the one property that
 * can be reassigned after parsing.
 */
data class TextSnippetType6BottomContainer(
    @Expose @SerializedName("title")
    val titleData: TextData?,
    @Expose @SerializedName("subtitle1")
    val subtitle1Data: TextData?,
    @Expose @SerializedName("right_button")
    val rightButtonData: ButtonData?,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : Serializable, BackgroundColorItem
