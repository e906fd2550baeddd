/*
 * Holds a smaller list item read from JSON. Gson fills the image, title, click action, one
 * subtitle and a tag from their serialized keys. The span layout and background colour are mutable
 * and carry no serialized name. Span lookup goes to ListUtils with this item and the position.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils

/**
 * Compared with ImageTextSnippetDataType24, this carries a TagData in place of the extra
 * subtitles, dismiss flag and id. Data class equality also covers the mutable spanLayoutConfig and
 * bgColor, so assigning either one changes equals and hashCode.
 */
data class ImageTextSnippetDataType25(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem, ActionHolder,
    BackgroundColorItem, LayoutConfigHolder {
    /**
     * Span for this item at the given adapter position, worked out by ListUtils.getItemSpan from this
     * item and that position.
     */
    override fun getItemSpan(position: Int): Int = ListUtils.getItemSpan(this, position)
}
