/*
 * Fetches a user at a given position, or a count, through callbacks.
 */
package app.user.fetch

import app.network.Callback
import com.application.zomato.data.User

interface UserFetcher {
    fun fetchUser(position: Int, callback: Callback<in User>)
    fun fetchCount(callback: Callback<in Int>)
}
