/*
 * Describes one restaurant card as data parsed from JSON by Gson, with each field read from its
 * @SerializedName key. It also exposes the card through the snippet base class and several
 * capability interfaces, so shared list and card code can read subtitles, tags, buttons and layout
 * settings without knowing this concrete type. Its only behaviour is the span lookup, which hands
 * the card itself to a shared list helper so the layout settings and the data stay in one object.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.type1

import app.ui.recycler.decor.LayoutConfigHolder
import app.rescard.data.HasActionButtons
import app.rescard.data.HasBottomSubtitle
import app.rescard.data.HasHorizontalSubtitles
import app.rescard.data.HasImageTopTagText
import app.rescard.data.HasVerticalSubtitles
import com.zomato.ui.lib.utils.ListUtils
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
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.snippets.RatingSnippetItemData

data class SimpleRestaurantCardType1(
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean,
    @Expose
    @SerializedName("is_ad")
    override val isAd: Boolean,
    @Expose
    @SerializedName("title")
    override val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitle: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData,
    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData?,
    @Expose
    @SerializedName("rightBottomFeatureImage")
    override val rightBottomFeatureImage: ImageData?,
    @Expose
    @SerializedName("horizontal_subtitles")
    override val horizontalSubtitles: List<TextData>?,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose
    @SerializedName(value = "rating", alternate = ["tag"])
    override val rating: RatingData?,
    @Expose
    @SerializedName("bottom_subtitle")
    override val bottomSubtitle: TextData?,
    @Expose
    @SerializedName("top_tag")
    override val imageTopTagText: TagData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("action_buttons")
    override val actionButtons: List<ButtonData>? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData?,
    @Expose
    @SerializedName("bottom_tag")
    val cardTagData: TagData? = null,
    @Expose
    @SerializedName("map_data")
    val mapData: MapData? = null,
    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData?,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData: List<RatingSnippetItemData>?
) :
    BaseSnippetData(),
    ZResCardBaseData,
    HasHorizontalSubtitles,
    HasVerticalSubtitles,
    HasBottomSubtitle,
    HasImageTopTagText,
    LayoutConfigHolder,
    HasActionButtons {
    // Span is derived from this card's layout config.
    override fun getItemSpan(position: Int): Int {
        // Passes the whole card, not just its config, together with the adapter position to the
        // shared helper, and returns the helper's result unchanged, so any change to span rules
        // belongs in that helper.
        return ListUtils.getItemSpan(this, position)
    }
}
