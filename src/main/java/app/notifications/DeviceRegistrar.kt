/*
 * Registers the device's push token with the server through a blocking Retrofit call, and
 * remembers success in preferences so a repeat for the same token and user returns early.
 * registerDevice tracks a started event and checks the stored token-plus-uid value. It then builds
 * the add_user_device call from saved client, app, city and location values, runs it on the
 * calling thread and tracks success or failure. The combined value is stored only when the
 * response is accepted. DeviceTokenJob calls this after fetching the Firebase token.
 */
package app.notifications

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.network.AppConfig2
import app.config.token.NetworkUtils
import app.utils.Prefs
import notification.data.TrackResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.io.IOException

object DeviceRegistrar {
    private var pendingCall: Call<TrackResponse>? = null

    /**
     * Returns true when the token is already recorded for this user or the server accepts it, and
     * false otherwise. An IOException from the network call propagates to the caller.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun registerDevice(token: String): Boolean {
        val startedEvent = AnalyticsEvent.builder()
        startedEvent.eventName = "AddDeviceCallStarted"
        AnalyticsTracker.trackEvent(startedEvent.build(), "")

        // Skip the call when this token is already registered for the current user
        val localTokenKey = "fcm_token_local"
        val localTokenData = Prefs.getString(localTokenKey, "")
        val uid = Prefs.getUid()
        // The stored value is the token and uid joined with no separator, so token abc with uid 42
        // is matched against abc42. A new token or a different user misses the match and triggers
        // the call.
        if (localTokenData == token + uid) return true

        var response: Response<TrackResponse>? = null

        // Missing city and coordinates fall back to 0, and push_enabled is always sent as 1.
        pendingCall = RetrofitHelper.createService(DeviceApi::class.java).addUserDevice(AppConfig2.getClientIdOf(),
                Prefs.getString("app_id", ""), token, 1, Prefs.getInt("city_id", 0),
                Prefs.getString("lat1", "0"), Prefs.getString("lon1", "0"), NetworkUtils.getVersionMap())

        pendingCall?.apply {
            // execute runs the request synchronously on the current thread, so this method must
            // not run on the Android main thread.
            response = execute()
        }
        if (response != null) {
            if (response!!.isSuccessful) {
                val successEvent = AnalyticsEvent.builder()
                successEvent.eventName = "AddDeviceCallSuccess"
                AnalyticsTracker.trackEvent(successEvent.build(), "")
                val data = response!!.body()
                // A 2xx reply with no body counts as success. A body reporting failure falls
                // through to return false without a failure event.
                if (data == null || data.isSuccess) {
                    // The value is recorded only here, so any failed attempt leaves the
                    // early-return check unmatched and the next call tries again.
                    Prefs.putString2(localTokenKey, token + uid)
                    return true
                }
            } else {
                val failureEvent = AnalyticsEvent.builder()
                failureEvent.eventName = "AddDeviceCallFailure"
                AnalyticsTracker.trackEvent(failureEvent.build(), "")
            }
        } else {
            val failureEvent = AnalyticsEvent.builder()
            failureEvent.eventName = "AddDeviceCallFailure"
            AnalyticsTracker.trackEvent(failureEvent.build(), "")
        }
        return false
    }

    interface DeviceApi {
        @FormUrlEncoded
        @POST("add_user_device.json")
        fun addUserDevice(
                @Field("client_id") clientId: String,
                @Field("uuid") appId: String,
                @Field("device_token") token: String,
                @Field("push_enabled") enabled: Int,
                @Field("city_id") cityId: Int,
                @Field("lat") lat: String,
                @Field("lon") lon: String,
                @QueryMap versionMap: Map<String, String>
        ): Call<TrackResponse>
    }
}
