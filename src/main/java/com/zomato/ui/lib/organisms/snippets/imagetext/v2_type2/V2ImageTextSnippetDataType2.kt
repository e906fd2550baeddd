/*
 * Holds one image-and-text list item read from JSON keys such as image, title, subtitle1, rating
 * and rating_snippets, plus a span layout and background colour that sit outside that key mapping.
 * The overriding properties satisfy the recycler and snippet interfaces. getItemSpan hands the
 * item to ListUtils, which picks the item's column span from its layout config.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.rescard.data.HasRightToggleButton
import app.rescard.data.HasVerticalSubtitles
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils

data class V2ImageTextSnippetDataType2(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("click_action")
    val actionitemData: ActionItemData?,
    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData?,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("rating")
    val rating:RatingData?,
    @Expose
    @SerializedName("rating_snippets")
    val ratingData:List<RatingSnippetItemData>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
) : BaseSnippetData(), UniversalRvData, SubtitledItem, ImageHolder, ActionHolder, BackgroundColorItem,
    LayoutConfigHolder, HasVerticalSubtitles, HasRightToggleButton {
    /**
     * The span for this item at the given adapter position is worked out by
     * ListUtils.getItemSpan, which receives this item as a LayoutConfigHolder, so a null
     * spanLayoutConfig reaches that helper unchanged.
     */
    override fun getItemSpan(position: Int): Int {
        // Returns whatever span ListUtils computes; this override adds no fallback or position
        // check of its own.
        return ListUtils.getItemSpan(this, position)
    }
}
