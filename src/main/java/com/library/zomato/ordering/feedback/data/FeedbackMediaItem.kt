/*
 * Media payload with an optional heading and journey config. It gets postId from FeedbackPostItem.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackMediaItem(
    @Expose
    @SerializedName("heading")
    val heading: String?,
    @Expose
    @SerializedName("journey_config")
    val journeyConfig: JourneyConfig? = null
) : FeedbackPostItem()
