/*
 * Holds the data for one image-and-text snippet, filled from JSON by Gson through the Expose and
 * SerializedName annotations, so each field maps to the key written beside it. The class
 * implements several holder interfaces by overriding their properties with these fields. Shared
 * list code can then read the image, title, subtitle, multi-tag, toggle button and vertical
 * subtitles through those interfaces without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.rescard.data.HasMultiTagData
import app.rescard.data.HasRightToggleButton
import app.rescard.data.HasVerticalSubtitles
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils

/**
 * Every JSON-backed field is nullable, so a missing key leaves that field null instead of failing
 * the parse. The last two fields have no SerializedName and are declared var, so they can be set
 * after the object is built.
 */
data class V2ImageTextSnippetDataType1(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("click_action") val actionitemData: ActionItemData?,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData?,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("rating") val rating: RatingData?,
    @Expose @SerializedName("rating_snippets") val ratingData: List<RatingSnippetItemData>?,
    @Expose @SerializedName("multi_tag") override val multiTagData: MultiTagData?,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData?,
    @Expose @SerializedName("tag") val topTag: TagData?,
    @Expose @SerializedName("bottom_right_tag") val bottomRightTag: TagData?,
    @Expose @SerializedName("bottom_left_image") val bottomLeftImage: ImageData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : BaseSnippetData(),
    UniversalRvData,
    SubtitledItem,
    HasMultiTagData,
    ImageHolder,
    ActionHolder,
    BackgroundColorItem,
    LayoutConfigHolder,
    HasRightToggleButton,
    HasVerticalSubtitles {
    /**
     * Hands the span lookup for position pos to ListUtils.getItemSpan and passes this item along
     * with it, so the span rule lives in that helper and not here.
     */
    override fun getItemSpan(pos: Int) = ListUtils.getItemSpan(this, pos)
}
