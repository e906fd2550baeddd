/*
 * Gson body for posting feedback under the JSON keys data, items and post_key. As a
 * FeedbackPostItem it can be passed wherever one is expected.
 */
package com.library.zomato.ordering.feedback.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feedback.data.FeedbackPostItem

data class FeedbackParamBody(
        @SerializedName("data")
        @Expose
        var data: Any? = null,

        @SerializedName("items")
        @Expose
        var items: List<Any?>? = null,

        @SerializedName("post_key")
        @Expose
        var postKey: String? = null) : FeedbackPostItem()
