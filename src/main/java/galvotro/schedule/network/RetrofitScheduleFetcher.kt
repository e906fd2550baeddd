/*
 * Fetches an event schedule through GalvotroApiService and adapts Retrofit's callback to the app's
 * Callback. A reply counts as success only when HTTP succeeded and status is "success"; everything
 * else is logged and passed on as a failure.
 */
package galvotro.schedule.network

import app.network.Callback
import app.config.token.NetworkUtils
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import galvotro.schedule.data.ZLScheduleResponse

class RetrofitScheduleFetcher : ScheduleFetcher {
    override fun fetchSchedule(
        responseCallback: Callback<ZLScheduleResponse>,
        eventId: Int,
        tab: String?,
    ) {
        val service = RetrofitHelper.createService(GalvotroApiService::class.java);

        // The version map goes into the request's query parameters through @QueryMap.
        val params : Map<String, String> = NetworkUtils.getVersionMap()
        service.getEventSchedule(eventId, params, tab).enqueue(ScheduleCallback(responseCallback))
    }

    private class ScheduleCallback(private val callback: Callback<ZLScheduleResponse>) : retrofit2.Callback<ZLScheduleResponse> {
        override fun onFailure(call: Call<ZLScheduleResponse>, t: Throwable) {
            ZCrashLogger.logException(t)
            callback.onFailure(t)
        }

        override fun onResponse(
            call: Call<ZLScheduleResponse>,
            response: Response<ZLScheduleResponse>,
        ) {
           // A non-2xx code, a missing body or any other status is sent through onFailure, so it
           // is logged and reported like a network error.
           if (response.isSuccessful && response.body()?.status == "success") {
               // The !! holds because the check above compared status only on a non-null body.
               callback.onSuccess(response.body()!!)
           } else {
               onFailure(call, Throwable("Invalid API response"))
           }

        }
    }
}
