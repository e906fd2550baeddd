/*
 * Handles the result of a review-info request. On success, it launches the review flow in the
 * activity and reports finishing once that flow's task completes. On failure, it reports finishing
 * at once, so either path notifies the callback one time.
 */
package review.inapp

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo as InAppReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class ReviewRequestListener<ResultT>(
    private val callback: ReviewCallbackHolder,
    private val reviewManager: ReviewManager,
    private val activity: Activity
) : OnCompleteListener<InAppReviewInfo> {
    override fun onComplete(request: Task<InAppReviewInfo>) {
        if (request.isSuccessful) {
            val reviewInfo = request.result
            // Notify the callback once the review flow task completes
            reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener(ReviewCompleteListener<Void>(callback))
        } else {
            // A failed request still reports the flow as finished, so the caller is not left
            // waiting.
            callback.callback?.onReviewFlowFinished()
        }
    }
}
