/*
 * Holds the data for one image-and-text snippet in a recycler list, with an image, a title, up to
 * seven subtitles, tags, ratings and a stepper. Each field annotated with @SerializedName reads
 * the JSON key named in that annotation, so "subtitle1" fills subtitleData. The unannotated fields
 * are spanLayoutConfig, bgColor, borderColor, additionalParams and shouldExpandDescription, and
 * all but additionalParams are mutable vars that the holder's code can change after the object is
 * built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.BottomRatingData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.stepper.StepperData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.ui.lib.utils.ListUtils

/**
 * This is a data class, so equals, hashCode and copy cover every constructor property, including
 * the mutable bgColor, borderColor, spanLayoutConfig and shouldExpandDescription. Changing one of
 * these vars makes the instance unequal to a copy taken earlier. subtitleData overrides the
 * SubtitledItem member, while subtitle2Data to subtitle7Data are plain fields outside any
 * interface.
 */
data class V2ImageTextSnippetDataType23(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData?,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData?,
    @Expose @SerializedName("subtitle6") val subtitle6Data: TextData?,
    @Expose @SerializedName("subtitle7") val subtitle7Data: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData?,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData?,
    @Expose @SerializedName("left_tag") val leftTag: TagData?,
    @Expose @SerializedName("tags1") val tags1: List<TagData>?,
    @Expose @SerializedName("tags2") val tags2: List<TagData>?,
    @Expose @SerializedName("bottom_rating") val bottomRating: BottomRatingData?,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = false,
    @Expose @SerializedName("previous_rating_snippet") val previousRatingdata: RatingSnippetItemData?,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var borderColor: ColorData?,
    val additionalParams: Any? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    var shouldExpandDescription: Boolean = false
) : InteractiveBaseSnippetData(),
    UniversalRvData, ImageHolder, SubtitledItem, ActionHolder,
    BackgroundColorItem, LayoutConfigHolder {

    // Hands the span calculation to ListUtils.getItemSpan, passing this snippet and the grid's
    // spanCount, so this class holds no span logic of its own.
    override fun getItemSpan(spanCount: Int): Int = ListUtils.getItemSpan(this, spanCount)
}
