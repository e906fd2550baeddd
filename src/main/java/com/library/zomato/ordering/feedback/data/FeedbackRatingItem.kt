/*
 * Serializable feedback post item that Gson fills from matching JSON keys. It holds a rating
 * section's title and header text, a background colour, and separate original, current and id
 * rating numbers, all nullable.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class FeedbackRatingItem(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("header_title")
    val headerTitle: TextData?,

    @Expose
    @SerializedName("original_rating")
    val originalRating: Int?,

    @Expose
    @SerializedName("rating")
    val rating: Int?,

    @Expose
    @SerializedName("rating_id")
    val ratingId: Int?,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,

): FeedbackPostItem(), Serializable
