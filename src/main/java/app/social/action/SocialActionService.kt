package app.social.action

interface SocialActionService {
    suspend fun likePost(postId: String, isLiked: Boolean)

    suspend fun followUser(userId: String, isFollowing: Boolean)

    suspend fun addComment(postId: String?, resId: String?, comment: String)

    suspend fun addReview(resId: String, text: String)

    suspend fun share(postId: String?, resId: String?, reviewId: String?)


    companion object {
        const val INITIAL_VALUE = 0
    }
}
