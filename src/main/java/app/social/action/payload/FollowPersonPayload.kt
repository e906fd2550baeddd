/*
 * Immutable record of a follow toggle and its count change.
 */
package app.social.action.payload

data class FollowPersonPayload(
    val userId: String,
    val isFollowing: Boolean,
    val incrementValue: Int
)
