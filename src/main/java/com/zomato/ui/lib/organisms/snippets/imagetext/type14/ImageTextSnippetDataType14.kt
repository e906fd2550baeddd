/*
 * Holds the data for one image-and-text snippet and implements the card, subtitle, action,
 * background and layout-config interfaces so shared code can read it through any of them. Most
 * fields carry @Expose and @SerializedName for Gson, mapping JSON keys such as "subtitle1" onto
 * the interface property subtitle. spanLayoutConfig, rightToggleButton and the two multiline flags
 * carry no such annotations. getItemSpan hands the span question to ListUtils along with this
 * instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.rescard.data.HasHorizontalSubtitles
import app.rescard.data.HasVerticalSubtitles
import com.zomato.ui.lib.utils.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.snippets.RatingSnippetItemData

/**
 * tag, bgColor and borderColor default to null, so a caller can leave them out. They,
 * spanLayoutConfig and the two multiline flags are var and can be changed after the object is
 * built. Because this is a data class, equals and hashCode read every constructor field, these
 * mutable ones included.
 */
data class ImageTextSnippetDataType14(
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean,
    @Expose @SerializedName("is_ad") override val isAd: Boolean,
    @Expose @SerializedName("title") override val title: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitle: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("left_image") val leftImageData: ImageData?,
    @Expose @SerializedName("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @Expose @SerializedName("rating") override val rating: RatingData?,
    @Expose @SerializedName("click_action") override val clickAction: com.zomato.ui.lib.data.action.ActionItemData?,
    @Expose @SerializedName("info_title") override val infoTitle: TextData?,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose @SerializedName("horizontal_subtitles") override val horizontalSubtitles: List<TextData>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose @SerializedName("tag") var tag: TagData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    override val rightToggleButton: ToggleButtonData?,
    var isFirstHorizontalSubtitleMultiline: Boolean,
    var isHorizontalSubtitlesInMultiLine: Boolean
) : BaseSnippetData(), ZResCardBaseData, HasVerticalSubtitles, ActionHolder, BackgroundColorItem,
    LayoutConfigHolder, HasHorizontalSubtitles  {

    // Returns whatever ListUtils.getItemSpan computes for this item at the given adapter position.
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }
}
