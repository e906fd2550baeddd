/*
 * Immutable record of a like toggle and its count change.
 */
package app.social.action.payload

data class LikePostPayload(
    val postId: String,
    val isLiked: Boolean,
    val incrementValue: Int
)
