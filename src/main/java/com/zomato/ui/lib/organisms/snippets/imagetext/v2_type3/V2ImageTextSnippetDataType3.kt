/*
 * Holds the parsed JSON for one image-and-text snippet with an image, title, rating, subtitle,
 * vertical subtitles, rating snippets, a right toggle button and a click action. Gson fills the
 * annotated properties from the keys named in each @SerializedName, so the JSON key "subtitle1"
 * lands in subtitleData and "rating_snippets" in ratingData. Shared list code reaches most fields
 * through the interfaces whose properties the class overrides, while actionitemData, rating and
 * ratingData are reachable only through this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.rescard.data.HasRightToggleButton
import app.rescard.data.HasVerticalSubtitles
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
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
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class V2ImageTextSnippetDataType3(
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
    @SerializedName("rating")
    val rating: RatingData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("rating_snippets")
    val ratingData: List<RatingSnippetItemData>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override val spacingConfiguration: SpacingConfiguration?)
    : BaseSnippetData(), UniversalRvData,
      SubtitledItem,
      ImageHolder,
      ActionHolder,
      BackgroundColorItem,
      LayoutConfigHolder,
      HasVerticalSubtitles,
      SpacingConfigurationHolder,
      HasRightToggleButton
