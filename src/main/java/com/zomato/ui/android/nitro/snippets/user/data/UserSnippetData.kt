/*
 * Wraps a possibly null UserCompact as a list row and derives its display values: name, thumbnail,
 * verified and celebrity flags, follow-back state and a count line. The getters fall back to an
 * empty string, false or 0 when user is null. showFollowButton, followButtonText and the two
 * margins are fixed once, at construction.
 */
package com.zomato.ui.android.nitro.snippets.user.data

import com.zomato.ui.android.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.userModals.UserCompact

import app.utils.Prefs
import app.utils.ResourceHelper

open class UserSnippetData(var user: UserCompact?) : UniversalRvData {

    var showTopSeparator = false
    var isShowBottomSeparator = false
    var bottomSeparatorType = 1
    var topSeparatorType = 1
    val uid get() = user?.id ?: 0

    /**
     * Computed once: true when there is no user or the user's id differs from Prefs.getUid(), so
     * reassigning user later does not update it.
     */
    var showFollowButton = user == null || user?.id != Prefs.getUid()
    val followButtonText = ResourceHelper.getString(R.string.user_follow)

    val isVerified: Boolean
        get() = user?.isVerifiedUser ?: false

    //Layout config values
    var addBackground = true
    var textContainerBottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_8)
    var bottomSeparatorStartMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)

    fun getUserFollowersReviewsString(): String {
        val reviewCount = user?.reviewsCount ?: 0
        val followersCount = user?.followersCount ?: 0
        val blogsCount = user?.blogsCount ?: 0
        // Blogs win only when strictly greater: blogs 5 and reviews 2 picks the blogs string with
        // 5, while a 3-3 tie picks the reviews string.
        return when {
            blogsCount > reviewCount -> {
                ResourceHelper.getStringWithArgs(R.string.blogs_followers_string, blogsCount, followersCount)
            }
            else -> {
                ResourceHelper.getStringWithArgs(R.string.reviews_followers_string, reviewCount, followersCount)
            }
        }
    }

    val userImageUrl: String
        get() = user?.get_thumb_image() ?: ""

    val userName: String
        get() = user?.get_name() ?: ""

    val isCelebrity: Boolean
        get() = user?.isCelebrity ?: false

    val isUserFollowingBack: Boolean
        get() = user?.getFollowedByBrowser() ?: false

    companion object {
        @JvmStatic
        fun get(compact: UserCompact?): UserSnippetData? {
            // Always builds a new instance, even when compact is null.
            return UserSnippetData(compact)
        }
    }
}
