/*
 * Passes the given ActionItemData to RefreshDispatcher with a null second argument, then brings
 * the fragment's elapsed time up to date and asks its view model to dismiss the page with that
 * time.
 */
package com.library.zomato.ordering.feedback

import androidx.fragment.app.FragmentActivity
import app.feedback.observers.ActionDataObserver
import app.location.RefreshDispatcher
import com.zomato.ui.lib.data.action.ActionItemData

class FeedbackFragmentObserveEventsSpecialInlinedRunSafelyFragmentActivityLambda8x1(private val activity: FragmentActivity, private val observer: ActionDataObserver, private val inlinedData: ActionItemData) : Function1<ActionItemData, Unit> {
    override fun invoke(data : ActionItemData) {
        RefreshDispatcher.dispatchRefresh(data, null)
        // Runs before dismissPage so that the time reported includes the span since the last
        // onStart.
        observer.feedbackFragment.updateElapsedTime()
        observer.feedbackFragment.viewModel?.dismissPage(
                observer.feedbackFragment.initModel,
                "tapped_submit_button",
                observer.feedbackFragment.elapsedTime
        )
    }

}
