package app.user.profile.data

import com.application.zomato.data.UserPageTab

/**
 * What the profile's pager shows: whose profile it is and the tabs that the server lists for it,
 * in order.
 */
data class ProfileHeaderData(val userId: Int, val tabs: List<UserPageTab>)
