/*
 * Shows the write-review popup for each AlertData delivered to the feedback fragment. Three
 * callbacks are built and handed to the popup helper, and each one captures this observer and the
 * alert.
 */
package app.feedback.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.feedback.FeedbackFragmentObserveEventsSpecialInlinedAlsoLambda9x1
import com.library.zomato.ordering.feedback.FeedbackFragmentObserveEventsSpecialInlinedAlsoLambda9x2
import com.library.zomato.ordering.feedback.FeedbackFragmentObserveEventsSpecialInlinedAlsoLambda9x3
import com.library.zomato.ordering.feedback.FeedbackFragment
import app.feedback.review.ReviewPopupHelper
import com.zomato.library.garsario.model.AlertData

class AlertDataObserver(val feedbackFragment: FeedbackFragment) : Observer<AlertData> {
    override fun onChanged(it: AlertData?) {
        feedbackFragment.run {
            // This guard checks only that the fragment is added and has an activity; it does not
            // check whether the activity is finishing or destroyed. A null alert throws at it!!.
            activity?.takeIf { isAdded }?.let { safeActivity ->
                ReviewPopupHelper.showWriteReviewPopup(
                    safeActivity,
                    it!!,
                    FeedbackFragmentObserveEventsSpecialInlinedAlsoLambda9x3(this@AlertDataObserver, it), FeedbackFragmentObserveEventsSpecialInlinedAlsoLambda9x1(this@AlertDataObserver, it), FeedbackFragmentObserveEventsSpecialInlinedAlsoLambda9x2(this@AlertDataObserver, it)
                )
            }
        }
    }
}
