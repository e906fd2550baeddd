/*
 * Loads the user record with its saved addresses through Retrofit and reports it to the app's
 * Callback. Both public methods go through load, which picks one of two endpoints by withSubzones,
 * adds the version map and enqueues the call. fetch then narrows the user to its address list and
 * that list's size, while fetchUser passes the user on whole and sends no restaurant or service
 * type.
 */
package app.order.core.common.location.addresses

import app.config.token.NetworkUtils
import app.network.Callback
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.UserAddress
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Fetches the user with their addresses from the ordering address API; withSubzones asks for
 * each address's subzone as well (the endpoint the personal details screen uses).
 */
class UserAddressesFetcherImpl(private val withSubzones: Boolean) : UserAddressesFetcher {

    /**
     * Retrofit builds both calls from these declarations; they take the same query parameters and
     * parse into the same User.Container, so only the path differs.
     */
    interface UserAddressesService {
        @GET("order/address/get_user_addresses.json")
        fun getUserAddresses(
            @Query("res_id") resId: Int?,
            @Query("service_type") serviceType: String?,
            @QueryMap versionMap: Map<String, String>
        ): Call<User.Container>

        @GET("order/address/get_user_addresses_with_subzones.json")
        fun getUserAddressesWithSubzones(
            @Query("res_id") resId: Int?,
            @Query("service_type") serviceType: String?,
            @QueryMap versionMap: Map<String, String>
        ): Call<User.Container>
    }

    /**
     * The service is built once per fetcher and shared by every call it makes.
     */
    private val service = RetrofitHelper.createService(UserAddressesService::class.java)

    override fun fetch(resId: Int?, serviceType: String?, callback: Callback<Pair<List<UserAddress>, Int>>) {
        load(resId, serviceType, object : Callback<User> {
            override fun onSuccess(t: User) {
                // A user with no address list counts as zero addresses, not as a failure; for
                // example, null addresses gives (emptyList, 0).
                val addresses = t.addresses.orEmpty()
                callback.onSuccess(Pair(addresses, addresses.size))
            }

            override fun onFailure(t: Throwable?) {
                callback.onFailure(t)
            }
        })
    }

    override fun fetchUser(callback: Callback<User>) = load(null, null, callback)

    private fun load(resId: Int?, serviceType: String?, callback: Callback<User>) {
        val versionMap = NetworkUtils.getVersionMap()
        // withSubzones is fixed at construction, so every call from one instance hits the same
        // endpoint.
        val call = if (withSubzones) {
            service.getUserAddressesWithSubzones(resId, serviceType, versionMap)
        } else {
            service.getUserAddresses(resId, serviceType, versionMap)
        }
        call.enqueue(object : retrofit2.Callback<User.Container> {
            override fun onResponse(call: Call<User.Container>, response: Response<User.Container>) {
                // A failed response or one without a user is reported as a failure.
                val user = response.body()?.userInfo
                if (response.isSuccessful && user != null) {
                    callback.onSuccess(user)
                } else {
                    // Callers get a null Throwable here, while transport errors below pass the
                    // exception on.
                    callback.onFailure(null)
                }
            }

            override fun onFailure(call: Call<User.Container>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
