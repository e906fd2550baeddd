/*
 * Gson model of the feedback submission reply; every field is nullable and defaults to null, and
 * @Expose lets it survive Gson configured to exclude unannotated fields.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

data class SubmitFeedbackResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("review_id") val reviewId: Int? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null
) : Serializable
