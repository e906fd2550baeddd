/*
 * A suspend function value; each invoke asks the view model's feedActionManager to delete
 * commentId on postId.
 */
package com.library.zomato.ordering.feed.ui.viewmodel.base

class BaseFeedViewModelDeleteCommentClosure(
    private val viewModel: BaseFeedViewModel,
    private val commentId: String,
    private val postId: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.feedActionManager.deleteComment(commentId, postId)
    }
}
