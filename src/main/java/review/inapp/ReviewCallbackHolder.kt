/*
 * Holds an optional callback that is told when the in-app review flow has ended.
 */
package review.inapp

class ReviewCallbackHolder(val callback: Callback?) {
    interface Callback {
        fun onReviewFlowFinished()
    }
}
