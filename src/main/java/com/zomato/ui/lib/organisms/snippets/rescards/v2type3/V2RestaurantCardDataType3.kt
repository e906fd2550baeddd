/*
 * Models one restaurant card for the snippet UI as a single data class that Gson fills from JSON
 * by the names given in each SerializedName annotation. The many small Has-style interfaces and
 * listener types it implements each expose one slice of the card, such as tags, subtitles,
 * buttons, rating size or animation data. Shared rendering code can therefore work with that slice
 * alone, without knowing this concrete type. The only behaviour here is span lookup, which is
 * handed to a list helper.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData

import app.rescard.data.HasActionButtons
import app.rescard.data.HasBottomImageSubtitles
import app.rescard.data.HasBottomTags
import app.rescard.data.HasImageBottomRightTag
import app.rescard.data.HasImageTopLeftTag
import app.rescard.data.HasImageTopTagText
import app.rescard.data.HasMultiTagData
import app.rescard.data.HasSeparatorColor
import app.rescard.data.HasSubtitle2
import app.rescard.data.HasTextStripData
import app.rescard.data.HasTopTags
import app.rescard.data.HasVerticalSubtitles
import app.restaurant.cart.switcher.AnimDataHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.toast.RatingSizeConfig
import app.toast.RatingSizeProvider
import com.zomato.ui.lib.utils.ListUtils

/**
 * Several JSON keys differ from the Kotlin names they fill: "subtitle1" feeds subtitle,
 * "top_right_tag" feeds imageTopTagText, "bottom_container_items" feeds bottomImageSubtitle and
 * "right_button" feeds rightToggleButton. spanLayoutConfig, isAd, rating, rightBottomFeatureImage,
 * ratingSize and baseAnimData have no SerializedName or Expose annotation, so they must be set by
 * the code that builds or updates the card. spanLayoutConfig, bgColor, borderColor, ratingSize and
 * baseAnimData are var, so they can change after parsing. Because this is a data class, those
 * changes also alter equals and hashCode. mapData and imageTagBottomContainer override nothing, so
 * code can read them only through this concrete type.
 */
data class V2RestaurantCardDataType3(
    @SerializedName("is_inactive") @Expose override val isInActive: Boolean?,
    @SerializedName("title") @Expose override val title: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitle: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2: TextData?,
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @SerializedName("bottom_container_items") @Expose override val bottomImageSubtitle: List<ResBottomContainer>?,
    @SerializedName("top_right_tag") @Expose override val imageTopTagText: TagData?,
    @SerializedName("top_left_tag") @Expose override val imageTopLeftTag: TagData?,
    @SerializedName("bottom_right_tag") @Expose override val imageBottomRightTag: TagData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @SerializedName("top_tags") @Expose override val topTags: List<TagData>?,
    @SerializedName("bottom_tags") @Expose override val bottomTags: List<TagData>? = null,
    @SerializedName("info_title") @Expose override val infoTitle: TextData?,
    @SerializedName("action_buttons") @Expose override val actionButtons: List<ButtonData>? = null,
    @SerializedName("map_data") @Expose val mapData: MapData? = null,
    @SerializedName("rating_snippets") @Expose override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @SerializedName("multi_tag") @Expose override val multiTagData: MultiTagData?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("border_color") @Expose override var borderColor: ColorData?,
    @SerializedName("separator_color") @Expose override val separatorColor: ColorData?,
    override val isAd: Boolean?,
    override val rating: RatingData?,
    override val rightBottomFeatureImage: ImageData?,
    @SerializedName("right_button") @Expose override val rightToggleButton: ToggleButtonData?,
    override var ratingSize: String = RatingSizeConfig.defaultRatingSize,
    override var baseAnimData: BaseAnimData? = null,
    @SerializedName("text_strip") @Expose override val textStripData: TextStripData? = null,
    @SerializedName("image_tag_bottom_container") @Expose val imageTagBottomContainer: ImageTagBottomContainer? = null
) : BaseSnippetData(),
    ZResCardBaseData,
    HasVerticalSubtitles,
    HasBottomImageSubtitles,
    HasImageTopLeftTag,
    HasImageTopTagText,
    HasImageBottomRightTag,
    LayoutConfigHolder,
    HasActionButtons,
    HasBottomTags,
    HasTopTags,
    RatingSizeProvider,
    LifecycleStateListenerData,
    CompletelyVisibleScrollListener,
    AnimDataHolder,
    HasMultiTagData,
    HasSubtitle2,
    HasSeparatorColor,
    HasTextStripData {
    // ListUtils.getItemSpan works out the span from this card and the given position. This class
    // adds no logic of its own, so any change to span rules belongs in that helper.
    override fun getItemSpan(position: Int): Int = ListUtils.getItemSpan(this, position)
}
