package app.user.profile.repository

import app.network.Callback
import app.user.fetch.UserFetcher
import com.application.zomato.data.User

/**
 * The profile page's source: the one user it shows, loaded through the given fetcher.
 */
class RvItemData(val userId: Int, private val userFetcher: UserFetcher) {

    fun fetchUser(callback: Callback<in User>) = userFetcher.fetchUser(userId, callback)

    object LocationSearchListener {
        fun providerFor(userId: Int, userFetcher: UserFetcher) = RvItemData(userId, userFetcher)
    }
}
