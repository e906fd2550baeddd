/*
 * Opens the follower/following list for an observed FollowListData. A non-null value has its user
 * id and name, list type, three counts and initial selected state put into Intent extras, then the
 * fragment starts UserFollowActivity.
 */
package app.user.profile.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import app.user.profile.feed.FollowListData
import com.application.zomato.user.UserFollowActivity
import com.application.zomato.user.profile.views.ProfileFragment

class FollowListObserver<T>(private val fragment: ProfileFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Null values are ignored. A non-null value of any other type throws ClassCastException.
        val followListData = t as FollowListData?

        if (followListData != null) {
            val intent = Intent(fragment.context, UserFollowActivity::class.java)
            intent.putExtra("USERID", followListData.userId)
            intent.putExtra("user_name", followListData.userName)
            intent.putExtra("mType", followListData.type)
            intent.putExtra("followers_count", followListData.followersCount)
            intent.putExtra("following_count", followListData.followingCount)
            intent.putExtra(
                "mutual_followers_count",
                followListData.mutualFollowersCount
            )
            intent.putExtra(
                "initial_selected_state",
                followListData.initialSelectedState
            )
            fragment.startActivity(intent)
        }
    }
}
