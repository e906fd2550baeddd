/*
 * Pairs a score string with its text, read from the keys "score" and "text", and is typed as an
 * IReviewSectionItem for review sections.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.IReviewSectionItem

data class RHScoreItemData(
        @SerializedName("score")
        @Expose
        val score: String? = null,
        @SerializedName("text")
        @Expose
        val text: String? = null
) : IReviewSectionItem
