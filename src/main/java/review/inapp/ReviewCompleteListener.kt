package review.inapp

import f.j.b.h.a.i.a
import f.j.b.h.a.i.d

/**
 * Reports the end of the review flow whatever the task result is.
 */
class ReviewCompleteListener<ResultT>(private val callback: ReviewCallbackHolder) :
    a<Int> {
    override fun a(task: d<Int>) {
        callback.callback?.onReviewFlowFinished()
    }
}
