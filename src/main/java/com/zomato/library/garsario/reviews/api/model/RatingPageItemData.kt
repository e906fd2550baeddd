/*
 * Holds a titled set of RatingItem choices for one question, used as section data. questionId is a
 * non-null Int, so a missing key leaves it at 0, not null.
 */
package com.zomato.library.garsario.reviews.api.model

import app.review.api.model.ReviewItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingPageItemData(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("items") @Expose val ratingItems: List<RatingItem>?,
    @SerializedName("question_id") @Expose val questionId: Int
): ReviewItemData, Serializable
