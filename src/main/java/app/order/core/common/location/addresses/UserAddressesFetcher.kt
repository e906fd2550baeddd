package app.order.core.common.location.addresses

import app.network.Callback
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.UserAddress

/**
 * Loads the signed-in user's saved delivery addresses.
 */
interface UserAddressesFetcher {
    /**
     * Delivers the addresses usable for the restaurant (resId) and service type, with their count.
     */
    fun fetch(resId: Int?, serviceType: String?, callback: Callback<Pair<List<UserAddress>, Int>>)

    /**
     * Delivers the user record that holds the addresses.
     */
    fun fetchUser(callback: Callback<User>)
}
