/*
 * Rating block built from JSON, with two subtitles, a rating snippet, a bottom tag, an underline
 * flag and a top-right button. It implements both RestaurantSectionItem and IReviewSectionItem, so
 * one instance fits either kind of section list.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.IReviewSectionItem
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor and missing keys stay
 * null.
 */
data class RestaurantMultiRatingData(
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippetItemData: RatingSnippetItemData? = null,
    @Expose @SerializedName("bottom_tag") val tagData: TagData? = null,
    @Expose @SerializedName("show_underline") val shouldShowUnderline: Boolean? = null,
    @Expose @SerializedName("top_right_button") val topRightButton: ButtonData? = null
) : Serializable, RestaurantSectionItem, IReviewSectionItem
