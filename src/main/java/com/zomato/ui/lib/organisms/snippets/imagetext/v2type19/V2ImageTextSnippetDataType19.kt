/*
 * Holds the server-sent content for an image-and-text snippet (title, two subtitles, image, tag,
 * click action, bottom image, elevation flag), filled from JSON by Gson through the serialized
 * names. It also keeps mutable display settings that are set in code rather than parsed. Through
 * its interfaces a recycler list can treat it as a generic row, read its action, tag and layout
 * config, and ask how many grid columns it spans.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.Subtitle2Item
import app.ui.snippet.listener.SubtitledItem
import app.ui.snippet.listener.Taggable
import com.zomato.ui.lib.utils.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The JSON key subtitle1 fills subtitleData and subtitle2 fills subtitle2Data. The var fields
 * after removeElevation have no SerializedName, so their values come from their defaults or from
 * later assignment. The three min-line counts start at Int.MIN_VALUE, and the title padding starts
 * with only an end padding of the macro spacing.
 */
data class V2ImageTextSnippetDataType19(
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("tag")
    @Expose
    override val tagData: TagData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData?,
    @SerializedName("remove_elevation")
    @Expose
    val removeElevation: Boolean? = null,
    var shouldTagInvisible: Boolean = true,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var bottomTagRadiusEqualToHeight: Boolean? = null,
    var bottomTagMultiTagViewTagType: Int? = null,
    var titlePaddingLayoutConfigData: LayoutConfigData = LayoutConfigData(paddingEnd = R.dimen.sushi_spacing_macro),
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), SubtitledItem, ImageHolder, UniversalRvData, ActionHolder, Taggable, Subtitle2Item, LayoutConfigHolder {
    /**
     * ListUtils computes the span width from this item and the grid's spanCount; this class adds
     * no span logic of its own.
     */
    override fun getItemSpan(spanCount: Int): Int = ListUtils.getItemSpan(this, spanCount)
}
