/*
 * Holds the cart's info header: an optional title, subtitle, left image and list of rating
 * snippets, read from JSON by Gson.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin also emits a no-argument constructor.
 */
data class CartResInfoData (
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("left_image") val image: ImageData? = null
) : Serializable
