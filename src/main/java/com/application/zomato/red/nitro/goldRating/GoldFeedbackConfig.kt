/*
 * Serializable settings for a feedback flow. They hold the feedback type, an id with the field key
 * that carries it, the paths for fetching details and posting feedback, and flags for posting a
 * rating and for showing the rating view and reasons. The two companion factories fill these for
 * visit rating and for cart feedback, and the fixed field keys name the rating, reason and message
 * fields.
 */
package com.application.zomato.red.nitro.goldRating

import java.io.Serializable

class GoldFeedbackConfig(
        val feedbackType: GoldFeedbackType,
        val feedbackId: Int = 0,
        val feedbackFieldKey: String = "",
        val getPageDetailsPath: String = "",
        val postFeedbackPath: String = "",
        val shouldPostRating: Boolean,
        var showReasonsInitially: Boolean,
        val showRatingView: Boolean
) : Serializable {

    /**
     * Starts at 0 and, like showReasonsInitially, can be changed after construction.
     */
    var preFilledRating = 0
    val ratingFieldKey = "rating"
    val reasonFieldKey = "reason_id"
    val messageFieldKey = "message"

    companion object {
        @JvmStatic
        fun getGoldVisitRatingConfig(feedbackId: Int) =
                GoldFeedbackConfig(GoldFeedbackType.VISIT_RATING, feedbackId, "visit_id", "red/get_rating_details",
                        "red/post_visit_review.json", shouldPostRating = true, showRatingView = true, showReasonsInitially = false)

        @JvmStatic
        fun getGoldSpecialsCartFeedbackConfig(feedbackId: Int) =
                GoldFeedbackConfig(GoldFeedbackType.GDP_CART_FEEDBACK, feedbackId, "res_id",
                        "cashless/get_cart_feedback_details", "cashless/post_cart_feedback.json",
                        shouldPostRating = false, showRatingView = false, showReasonsInitially = true)
    }
}
