/*
 * Models one restaurant card snippet that Gson fills from JSON, with each @SerializedName key
 * mapped onto a constructor property. The same properties satisfy a set of small interfaces, so
 * shared card code, item decorators and scroll or lifecycle listeners can each read the part they
 * need (subtitles, tags, buttons, map, rating, animation) without depending on this concrete type.
 * Grid span is worked out by handing the instance itself to ListUtils. Layout config, colours,
 * rating size and animation data are vars and can be reassigned after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData
import app.rescard.data.HasActionButtons
import app.rescard.data.HasBottomImageSubtitles
import app.rescard.data.HasBottomTags
import app.rescard.data.HasImageTopTagText
import app.rescard.data.HasTopTags
import app.rescard.data.HasVerticalSubtitles
import app.rescard.data.map.HasMapData
import app.restaurant.cart.switcher.AnimDataHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.toast.RatingSizeConfig
import app.toast.RatingSizeProvider
import com.zomato.ui.lib.utils.ListUtils

data class V2RestaurantCardDataType1(
    @SerializedName("is_inactive") @Expose
    override val isInActive: Boolean?,
    @Expose
    @SerializedName("title")
    override val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitle: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: MutableList<VerticalSubtitleListingData>?,
    @Expose
    @SerializedName("bottom_container_items")
    override val bottomImageSubtitle: List<ResBottomContainer>?,
    @Expose
    @SerializedName("top_right_tag")
    override val imageTopTagText: TagData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("top_tags")
    override val topTags: List<TagData>?,
    @Expose
    @SerializedName("bottom_tags")
    override val bottomTags: List<TagData>? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData?,
    @Expose
    @SerializedName("action_buttons")
    override val actionButtons: List<ButtonData>? = null,
    @Expose
    @SerializedName("map_data")
    val mapData: MapData? = null,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData: MutableList<RatingSnippetItemData>?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    override val isAd: Boolean?,
    override val rating: RatingData?,
    override val rightBottomFeatureImage: ImageData?,
    @Expose
    @SerializedName("right_button")
    override val rightToggleButton: ToggleButtonData?,
    override var ratingSize: String = RatingSizeConfig.defaultRatingSize,
    override var baseAnimData: BaseAnimData? = null
) : BaseSnippetData(), ZResCardBaseData, HasVerticalSubtitles, HasBottomImageSubtitles, HasImageTopTagText, LayoutConfigHolder,
    HasActionButtons, HasBottomTags, HasTopTags,
    RatingSizeProvider, LifecycleStateListenerData, CompletelyVisibleScrollListener,
    HasMapData, AnimDataHolder {
    // Span is computed by the shared helper from this item's layout config.
    override fun getItemSpan(position: Int) = ListUtils.getItemSpan(this, position)
}
