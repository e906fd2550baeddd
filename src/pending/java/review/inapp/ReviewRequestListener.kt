package review.inapp

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.inappreview.InAppReviewInfo
import com.google.android.play.core.tasks.OnCompleteListener as a
import com.google.android.play.core.tasks.Task as d
import com.google.android.play.core.tasks.TaskExecutors as e
import f.j.b.h.a.i.g
import f.j.b.h.a.i.n

/**
 * Listens for the review-info request. On success it launches the Play Core review dialog, and on
 * failure it reports that the flow is finished.
 */
class ReviewRequestListener<ResultT>(
    private val callback: ReviewCallbackHolder,
    private val reviewManager: f.j.b.h.a.c.a,
    private val activity: Activity
) : a<InAppReviewInfo> {
    override fun a(request: d<InAppReviewInfo>) {
        // The callback runs in both branches, so the caller always hears that the flow is over.
        if (request.f()) {
            val reviewInfo = request.d()
            val taskSource = n<Int>()
            // The result receiver completes taskSource when the dialog closes, and that fires the
            // listener attached below.
            activity.startActivity(
                Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    .putExtra("confirmation_intent", reviewInfo.a())
                    .putExtra("result_receiver",
                        com.google.android.play.core.inappreview.b(reviewManager.b, taskSource)))
            // Notify the callback once the review flow task completes
            val task = taskSource.a
            // The completion listener is attached before i() is called, so the finish event is not
            // missed.
            task.b.b(g(e.a, ReviewCompleteListener<Int>(callback)))
            task.i()
        } else {
            callback.callback?.onReviewFlowFinished()
        }
    }
}
