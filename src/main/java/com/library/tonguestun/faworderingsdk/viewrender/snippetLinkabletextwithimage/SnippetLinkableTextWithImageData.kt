/*
 * Models a snippet made of an image, title, subtitle, background color and click action. Gson
 * reads it from the JSON keys image, title, subtitle, bg_color and click_action, and list code
 * uses it through several holder interfaces.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippetLinkabletextwithimage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem

/**
 * All five fields are nullable and have no defaults, so a missing JSON key leaves its field null.
 * Only bgColor is var, so the background can be reassigned after parsing.
 */
data class SnippetLinkableTextWithImageData(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?
) : BaseSnippetData(), ImageHolder, SubtitledItem, UniversalRvData, ActionHolder, BackgroundColorItem
