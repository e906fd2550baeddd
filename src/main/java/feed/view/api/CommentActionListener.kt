package feed.view.api

interface CommentActionListener {

    /**
     * The status flags are nullable, so null must be handled apart from true and false.
     */
    fun onCommentPosted(comment: String, posted: Boolean?) = handleLikeDislikeClick(comment, posted)

    fun onCommentDeleted(commentId: String, deleted: Boolean?) = handleFollowUnfollowClick(commentId, deleted)

    fun onCommentReported(postId: String, commentId: String, reason: String) = handleCommentUpdated(postId, commentId, reason)

    /** A like or unlike of the post, with the button's state at click time (onCommentPosted). */
    fun handleLikeDislikeClick(postId: String, isSelected: Boolean?)

    /** A follow or unfollow of the user, with the button's state at click time (onCommentDeleted). */
    fun handleFollowUnfollowClick(userId: String, isSelected: Boolean?)

    /** An edited comment's new text for the review (onCommentReported). */
    fun handleCommentUpdated(text: String, commentId: String, reviewId: String)

}
