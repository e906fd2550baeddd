/*
 * Tells the holder's callback that the review flow finished whenever the task completes, whether
 * it succeeded or failed; with no callback, it does nothing.
 */
package review.inapp

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class ReviewCompleteListener<ResultT>(private val callback: ReviewCallbackHolder) :
    OnCompleteListener<ResultT> {
    override fun onComplete(task: Task<ResultT>) {
        callback.callback?.onReviewFlowFinished()
    }
}
