package com.library.zomato.ordering.dine.tableReview.domain

// No-op callback used when handling an action error.
object DineTableReviewRepoHandleActionErrorClosure : () -> Unit {
    /**
     * Intentionally empty, so invoking it on an action error changes no state.
     */
    override fun invoke() {}
}
