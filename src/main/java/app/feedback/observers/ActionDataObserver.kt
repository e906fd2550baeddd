/*
 * Reacts to an action item posted to the feedback fragment, but only while the fragment is
 * attached and its activity is alive. An AlertData action publishes the current rating and then
 * opens the write-review popup. An UpdateSectionVisibilityAction publishes the rating and the
 * action, then dismisses the page with the elapsed time. Every other action type goes to um.p3
 * with the activity.
 */
package app.feedback.observers

import androidx.lifecycle.Observer
import app.location.KeyProviderBravo
import app.location.PageKeyProvider
import app.feedback.review.ReviewPopupHelper
import app.events.Event
import app.events.EventBusImpl
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.FeedbackFragmentObserveEventsSpecialInlinedRunSafelyFragmentActivityLambda8x1
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um

class ActionDataObserver(val feedbackFragment: FeedbackFragment) : Observer<ActionItemData> {
    override fun onChanged(it: ActionItemData?) {
        with(feedbackFragment) {
            // If the fragment is not added, or its activity is finishing or destroyed, the update
            // is dropped; past this guard a null item throws at the non-null assertion.
            takeIf { isAdded }?.activity
                ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                ?.let { safeActivity ->
                    it!!.actionData?.let { actionData ->
                        when (actionData) {
                            is AlertData -> {
                                // The rating is published before the popup opens; it is null when
                                // initModel is null.
                                EventBusImpl.publish(Event(KeyProviderBravo, initModel?.rating))
                                // The callback captures the activity, this observer and the item;
                                // the last two arguments are passed as null.
                                ReviewPopupHelper.showWriteReviewPopup(
                                    safeActivity,
                                    actionData,
                                    FeedbackFragmentObserveEventsSpecialInlinedRunSafelyFragmentActivityLambda8x1(safeActivity, this@ActionDataObserver, it),
                                    null,
                                    null
                                )
                            }
                            is UpdateSectionVisibilityAction -> {
                                // The rating event goes out before the PageKeyProvider event that
                                // carries the visibility action.
                                EventBusImpl.publish(Event(KeyProviderBravo, initModel?.rating))
                                EventBusImpl.publish(Event(PageKeyProvider, actionData))
                                // updateElapsedTime runs before elapsedTime is read for
                                // dismissPage, and the dismissal is tagged "tapped_submit_button";
                                // nothing is dismissed when viewModel is null.
                                updateElapsedTime()
                                viewModel?.dismissPage(initModel, "tapped_submit_button", elapsedTime)
                            }
                            else -> um.p3(it, safeActivity, null, null, 12)
                        }
                    }
                }
        }
    }
}
