/*
 * Error state passed to handleActionError; only an Initial case exists.
 */
package dine.tablereview.presentation

sealed class TableReviewState {
    object Initial : TableReviewState()
}
