/*
 * Carries the restaurant block inside an editorial header as ready-made UI library data: text,
 * image, rating tag, rating snippets and a click action.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData

/**
 * Every parameter except ratingSnippetItemData defaults to null, so code that builds one must pass
 * that list, even if only as null.
 */
class EvdaVanHeaderRestaurant(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("rating")
    val rating: TagData? = null,

    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>?,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
)
