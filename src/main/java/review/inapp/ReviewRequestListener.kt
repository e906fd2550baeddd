package review.inapp

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo as InAppReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener as a
import com.google.android.play.core.tasks.Task as d

/**
 * Listens for the review-info request. On success it launches the Play Core review dialog, and on
 * failure it reports that the flow is finished.
 */
class ReviewRequestListener<ResultT>(
    private val callback: ReviewCallbackHolder,
    private val reviewManager: ReviewManager,
    private val activity: Activity
) : a<InAppReviewInfo> {
    override fun onComplete(request: d<InAppReviewInfo>) {
        // The callback runs in both branches, so the caller always hears that the flow is over.
        if (request.isSuccessful) {
            val reviewInfo = request.result
            // Notify the callback once the review flow task completes
            reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener(ReviewCompleteListener<Void>(callback))
        } else {
            callback.callback?.onReviewFlowFinished()
        }
    }
}
