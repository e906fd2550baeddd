/*
 * Loads user data over the network through one Retrofit user service, either with callbacks or
 * with a suspend call. fetchCount and fetchUser enqueue their requests and pass the body to
 * onSuccess, while a missing body goes to onFailure with a null throwable. getUser returns the
 * body only for a successful response; an unsuccessful status or a thrown exception gives null,
 * and the exception is logged first.
 */
package com.application.zomato.user.usermanager

import com.application.zomato.data.User
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import app.network.Callback
import app.network.BaseApiCallback
import app.config.token.NetworkUtils
import notification.count.UnreadCountResponse
import app.cache2.AppPreferences
import lib.zomato.app.profile.api.service.UserService
import app.user.fetch.UserFetcher
import retrofit2.Call
import retrofit2.Response

class UserFetcherImpl : UserFetcher {

    /**
     * Created once per fetcher and shared by all three requests.
     */
    private val userService = RetrofitHelper.createService(UserService::class.java)

    override fun fetchCount(callback: Callback<in Int>) {

        userService.getUnreadCount(NetworkUtils.getVersionMap()).enqueue(object : BaseApiCallback<UnreadCountResponse?>() {

            override fun onFailureImpl(call: Call<UnreadCountResponse?>, t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponseImpl(call: Call<UnreadCountResponse?>, response: Response<UnreadCountResponse?>) {

                val countResponse = response.body()

                // A null body is reported as a failure without a throwable, so callers must accept
                // null in onFailure.
                if (countResponse != null) callback.onSuccess(countResponse.count)
                else callback.onFailure(null)

            }

        })
    }

    override fun fetchUser(id: Int, callback: Callback<in User>) {
        // The stored uid2 is sent along with the requested id.
        userService.getUserDetails(id, AppPreferences.getUid2(), NetworkUtils.getVersionMap()).enqueue(object : BaseApiCallback<User?>() {

            override fun onFailureImpl(call: Call<User?>, t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponseImpl(call: Call<User?>, response: Response<User?>) {

                val user = response.body()

                if (user != null) callback.onSuccess(user)
                else callback.onFailure(null)

            }
        })
    }

    suspend fun getUser(id: Int): User? {
        return try {
            val response = userService.getUserSuspend(id, NetworkUtils.getVersionMap())
            // A non-2xx status returns null, the same as a thrown error, so callers cannot tell
            // the two apart.
            if (response.isSuccessful) response.body() else null
        } catch (ex: Exception) {
            // The exception is logged here and not rethrown, so the caller only sees null.
            ZCrashLogger.logException(ex)
            null
        }
    }
}
