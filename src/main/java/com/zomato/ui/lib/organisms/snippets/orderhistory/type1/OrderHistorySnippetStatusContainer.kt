/*
 * Groups a status row's data that Gson reads from JSON: a title, an image, a right-side button and
 * a rating, each left null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Gson matches the JSON key "title", not the property name bottomTitle, so renaming the property
 * does not change parsing.
 */
data class OrderHistorySnippetStatusContainer(
    @SerializedName("title")
    @Expose
    val bottomTitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("rating")
    @Expose
    val ratingSnippetData: RatingSnippetItemData? = null
) : Serializable
