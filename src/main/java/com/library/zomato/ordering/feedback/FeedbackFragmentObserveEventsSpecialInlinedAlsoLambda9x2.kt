/*
 * Callback with no arguments. When invoked, it reaches the feedback fragment through the observer
 * and asks that fragment's view model to submit the feedback.
 */
package com.library.zomato.ordering.feedback

import app.feedback.observers.AlertDataObserver
import com.zomato.library.garsario.model.AlertData

class FeedbackFragmentObserveEventsSpecialInlinedAlsoLambda9x2(val alertDataObserver: AlertDataObserver, val data: AlertData?) :
    () -> Unit {
    override fun invoke() {
        val feedbackFragment = alertDataObserver.feedbackFragment
        val viewModel = feedbackFragment.viewModel
        // If the fragment has no view model yet, nothing is submitted.
        viewModel?.submitFeedback()
    }
}
