/*
 * Callback taking an optional action item. When invoked, it logs a cancel tap for the post-order
 * review through the feedback fragment's view model, together with the current rating.
 */
package com.library.zomato.ordering.feedback

import app.feedback.observers.AlertDataObserver
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionItemData

class FeedbackFragmentObserveEventsSpecialInlinedAlsoLambda9x3(val alertDataObserver: AlertDataObserver, val data: AlertData) :
    (ActionItemData?) -> Unit {
    override fun invoke(data: ActionItemData?) {
        val feedbackFragment = alertDataObserver.feedbackFragment
        // The rating comes from the fragment's init model and may be null. If there is no view
        // model, nothing is tracked.
        feedbackFragment.viewModel?.trackAction(
            feedbackFragment.initModel?.rating, "cancel_tapped",
            "post_order_review"
        )
    }
}
