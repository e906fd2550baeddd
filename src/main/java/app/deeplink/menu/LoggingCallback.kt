/*
 * Retrofit callback for requests whose result is not needed: failures go to the crash logger and
 * responses are ignored.
 */
package app.deeplink.menu

import app.login.model.ResponseEnvelope
import com.zomato.commons.logging.ZCrashLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoggingCallback : Callback<ResponseEnvelope.ResponseData> {
    override fun onFailure(call: Call<ResponseEnvelope.ResponseData>, t: Throwable) {
        // Retrofit sends HTTP error statuses to onResponse, so they are dropped silently; only
        // failed calls are logged.
        ZCrashLogger.logException(t)
    }

    override fun onResponse(call: Call<ResponseEnvelope.ResponseData>, response: Response<ResponseEnvelope.ResponseData>) {
        // The response is not used.
    }
}
