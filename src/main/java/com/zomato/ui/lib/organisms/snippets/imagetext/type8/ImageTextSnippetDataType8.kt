/*
 * Holds the data for an image-and-text list snippet, with JSON keys mapped onto properties through
 * Gson's SerializedName and Expose annotations. Its interfaces let shared list code read the
 * image, subtitle, click action, background colour and layout config without knowing this concrete
 * type. The item span is left to a shared helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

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
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.snippet.listener.Marker2
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.ui.lib.utils.ListUtils

/**
 * Several JSON keys differ from their property names: subtitle1 becomes subtitleData, subtitle2
 * becomes optionalTextData and tag becomes leftTagData. As a data class, equals, hashCode and copy
 * cover every constructor property, including the mutable ones, so changing shouldAnimate or resID
 * changes equality.
 */
data class ImageTextSnippetDataType8(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle2") val optionalTextData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("rating") val ratingData: TagData?,
    @Expose @SerializedName("rating_snippets") val ratingBottomData: List<RatingSnippetItemData>?,
    @Expose @SerializedName("tag") val leftTagData: TextData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var resID: Int = 0x0,
    var extraData: Marker2? = null,
    var shouldAnimate: Boolean = false,
    var layoutConfigData: LayoutConfigData? = null) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem, ActionHolder, BackgroundColorItem, LayoutConfigHolder {

        /**
         * Passes this item and spanCount unchanged to ListUtils.getItemSpan and returns its
         * answer, so the span logic lives in that helper.
         */
        override fun getItemSpan(spanCount: Int): Int {
            return ListUtils.getItemSpan(this, spanCount);
        }
}
