/*
 * Acts on the fragment held by an AlertDataObserver. It folds the current span into elapsedTime,
 * publishes an Event built from KeyProviderBravo, asks the view model to dismiss the page with
 * that time, and tracks a "discard_tapped" action carrying the init model's rating.
 */
package com.library.zomato.ordering.feedback

import app.events.Event
import app.events.EventBusImpl
import app.feedback.observers.AlertDataObserver
import app.location.KeyProviderBravo
import com.zomato.library.garsario.model.AlertData

class FeedbackFragmentObserveEventsSpecialInlinedAlsoLambda9x1(private val observer: AlertDataObserver, private val inlinedData: AlertData) : Function0<Unit> {
    override fun invoke() {
        // Must run before dismissPage, which reads elapsedTime; otherwise the time since the last
        // onStart would be left out.
        observer.feedbackFragment.updateElapsedTime()
        val event = Event(KeyProviderBravo, 0)
        EventBusImpl.publish(event)
        observer.feedbackFragment.viewModel?.dismissPage(
                observer.feedbackFragment.initModel,
                "tapped_submit_button",
                observer.feedbackFragment.elapsedTime
        )
        observer.feedbackFragment.viewModel?.trackAction(
                observer.feedbackFragment.initModel?.rating,
                "discard_tapped",
                "post_order_review"
        )
    }

}
