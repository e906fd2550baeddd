/*
 * Card data mapped by Gson from JSON keys through the SerializedName annotations. It holds a top
 * image, a title, a subtitle, rating snippets, vertical subtitles and a click action. It can be
 * used both as snippet data and as a recycler item.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.rescard.data.HasVerticalSubtitles
import app.ui.callbacks.ClickActionProvider

/**
 * verticalSubtitles and clickAction have no defaults, so every constructor call must pass them.
 * They override properties of the implemented interfaces.
 */
data class V2RestaurantCardDataType2(
    @Expose @SerializedName("top_image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?
) : BaseSnippetData(), HasVerticalSubtitles, ClickActionProvider, UniversalRvData
