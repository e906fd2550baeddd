/*
 * Feedback post item for a text review input, holding a heading, placeholder text and an optional
 * JourneyConfig for its icon position and lines.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackReviewInputItem(
    @Expose
    @SerializedName("heading")
    val heading: String?,

    @Expose
    @SerializedName("placeholder_text")
    val placeholderText: String?,

    @Expose
    @SerializedName("journey_config")
    val journeyConfig: JourneyConfig? = null

) : FeedbackPostItem()
