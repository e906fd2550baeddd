package app.social.action

/**
 * The feed's social actions on posts, comments and people; each publishes its outcome on the
 * event bus.
 */
interface SocialActionService {
    suspend fun likePost(postId: String, isLiked: Boolean)

    suspend fun followUser(userId: String, isFollowing: Boolean)

    suspend fun addComment(comment: String, reviewId: String, tempId: String)

    suspend fun deleteComment(commentId: String, reviewId: String)

    suspend fun updateComment(text: String, commentId: String, reviewId: String)


    companion object {
        const val INITIAL_VALUE = 0
    }
}
