package app.user.profile.feed

/**
 * What the followers/following screen opens with: whose lists, their counts and the tab shown
 * first.
 */
data class FollowListData(
    val userId: Int,
    val userName: String?,
    val type: Int,
    val followersCount: Int,
    val followingCount: Int,
    val mutualFollowersCount: Int,
    val initialSelectedState: Int
)
