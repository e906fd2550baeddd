package feed.view.api

interface CommentActionListener {

    /**
     * The status flags are nullable, so null must be handled apart from true and false.
     */
    fun onCommentPosted(comment: String, posted: Boolean?)

    fun onCommentDeleted(commentId: String, deleted: Boolean?)

    fun onCommentReported(postId: String, commentId: String, reason: String)

}
