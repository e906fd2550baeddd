/*
 * Stores a chosen star rating on the snippet data, then passes it to the holder's listener, if one
 * is set.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import app.feedback.rate.holder.RatingViewHolder

class FeedbackRatingVHBindClosure(
    private val holder: RatingViewHolder,
    private val data: FeedbackRatingSnippetData
) : (Int) -> Boolean {

    override fun invoke(rating: Int): Boolean {
        data.rating = rating
        holder.listener?.onStarSelected(rating)
        // Returns true even when no listener is set.
        return true
    }
}
