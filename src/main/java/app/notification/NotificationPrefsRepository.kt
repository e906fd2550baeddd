package app.notification

import app.config.token.NetworkUtils
import app.network.BaseApiCallback
import app.network.Callback
import com.application.zomato.notification.data.NotificationPrefsResponse
import com.application.zomato.notification.data.NotificationSaveResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Loads the user's notification preferences and saves the toggles' states. The endpoints are a
 * reading: the first commit names none for this page. A failed call, or a response with no body,
 * is reported as a failure.
 */
class NotificationPrefsRepository {

    interface NotificationPrefsApi {
        @GET("notification_preferences")
        fun getPreferences(
            @Query("trigger_page") triggerPage: String?,
            @QueryMap versionMap: Map<String, String>
        ): Call<NotificationPrefsResponse>

        @FormUrlEncoded
        @POST("notification_preferences/save")
        fun savePreferences(
            @FieldMap toggles: Map<String, String>,
            @QueryMap versionMap: Map<String, String>
        ): Call<NotificationSaveResponse>
    }

    private val api: NotificationPrefsApi by lazy { RetrofitHelper.createService(NotificationPrefsApi::class.java) }

    fun fetchPreferences(triggerPage: String?, callback: Callback<NotificationPrefsResponse>) {
        api.getPreferences(triggerPage, NetworkUtils.getVersionMap()).enqueue(Forwarder(callback))
    }

    /** [toggles] maps each toggle id to "1" (on) or "0" (off). */
    fun savePreferences(toggles: Map<String, String>, callback: Callback<NotificationSaveResponse>) {
        api.savePreferences(toggles, NetworkUtils.getVersionMap()).enqueue(Forwarder(callback))
    }

    private class Forwarder<T>(private val callback: Callback<T>) : BaseApiCallback<T>() {
        override fun onFailureImpl(call: Call<T>, t: Throwable) {
            callback.onFailure(t)
        }

        override fun onResponseImpl(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(null)
        }
    }
}
