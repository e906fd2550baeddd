package review.inapp

import com.google.android.play.core.tasks.OnCompleteListener as a
import com.google.android.play.core.tasks.Task as d

/**
 * Reports the end of the review flow whatever the task result is.
 */
class ReviewCompleteListener<ResultT>(private val callback: ReviewCallbackHolder) :
    a<ResultT> {
    override fun onComplete(task: d<ResultT>) {
        callback.callback?.onReviewFlowFinished()
    }
}
