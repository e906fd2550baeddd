package notification.count

import app.config.token.NetworkUtils
import app.network.BaseApiCallback
import app.network.Callback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Asks the server for the unread notification count; a failed call or a response with no body is
 * reported as a failure.
 */
class UnreadCountFetcherImpl : UnreadCountFetcher {

    interface UnreadCountApi {
        @GET("notifications/unread_count.json")
        fun getUnreadCount(@QueryMap versionMap: Map<String, String>): Call<UnreadCountResponse>
    }

    override fun fetchUnreadCount(callback: Callback<in UnreadCountResponse>) {
        RetrofitHelper.createService(UnreadCountApi::class.java)
            .getUnreadCount(NetworkUtils.getVersionMap())
            .enqueue(object : BaseApiCallback<UnreadCountResponse>() {
                override fun onFailureImpl(call: Call<UnreadCountResponse>, t: Throwable) {
                    callback.onFailure(t)
                }

                override fun onResponseImpl(call: Call<UnreadCountResponse>, response: Response<UnreadCountResponse>) {
                    val body = response.body()
                    if (body != null) callback.onSuccess(body) else callback.onFailure(null)
                }
            })
    }
}
