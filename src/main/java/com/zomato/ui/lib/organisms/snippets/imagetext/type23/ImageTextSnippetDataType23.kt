/*
 * Describes one snippet with an image, title, two subtitles and a click action read from JSON,
 * plus a span layout config and background colour. Its interfaces let shared code handle it as an
 * image holder, subtitled item, action holder, background-coloured item and layout-config holder
 * in a recycler list. Its span is worked out by ListUtils from the item and its position.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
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
 * imageData, titleData, clickAction and subtitleData override interface members, while
 * subtitle2Data belongs only to this type; spanLayoutConfig and bgColor carry no Gson annotations
 * and are declared var, so they can be set after construction.
 */
data class ImageTextSnippetDataType23(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?

) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem, ActionHolder,
    BackgroundColorItem, LayoutConfigHolder {
    // Span is computed by the shared helper from this item's span layout config.
    override fun getItemSpan(position: Int): Int = ListUtils.getItemSpan(this, position)
}
