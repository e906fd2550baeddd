/*
 * Holds one type 17 image-text snippet item. Gson fills the image, title, three subtitles, click
 * action, tag and right image from the JSON keys named in each @SerializedName. The span,
 * background and layout settings have no such annotations and are mutable, so they can be set
 * after the object is built. Span lookups go through a shared list helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.layout.LayoutConfigProvider
import com.zomato.ui.lib.utils.ListUtils

/**
 * The three subtitles map to "subtitle1" to "subtitle3", but only subtitle1 overrides the shared
 * subtitleData. layoutConfigData defaults to a fresh LayoutConfigData when the constructor is
 * called from Kotlin without it.
 */
data class ImageTextSnippetDataType17(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("right_image") val rightImageData: ImageData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem, ActionHolder, BackgroundColorItem, LayoutConfigHolder, LayoutConfigProvider {
    /**
     * Passes this whole item along with the position, so the span is decided by
     * ListUtils.getItemSpan rather than computed here.
     */
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }
}
