/*
 * Packs the OTP and request id into a request body, enqueues it on OtpApi for the given user, and
 * adapts Retrofit's callback to the app's Callback through OtpCallback. Transport errors pass
 * through unchanged, so the caller's onFailure must accept a possibly null throwable.
 */
package app.otp.network

import retrofit2.Call
import retrofit2.Callback as f_2
import retrofit2.Response
import app.network.Callback
import com.library.tonguestun.faworderingsdk.otp.api.models.OtpRequestBody

internal class OtpServiceImpl(private val otpService: OtpApi) : OtpService {
    override fun sendOtp(userId: String?, otp: String?, requestId: String?, callback: Callback<Any>) {
        val requestBody = OtpRequestBody(otp = otp, request_id = requestId)
        otpService.resendOtp(userId, requestBody).enqueue(OtpCallback(callback))
    }

    class OtpCallback(val callback: Callback<Any>) : f_2<Any> {
        override fun onFailure(call: Call<Any>, t: Throwable?) {
            callback.onFailure(t)
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // A 2xx response is reported as success with an empty payload; a non-2xx status and
            // transport failures reach onFailure.
            if (response.isSuccessful) {
                callback.onSuccess(Any())
            } else {
                // Only the status code is kept: for example, a 404 reaches the caller as HTTP 404.
                callback.onFailure(Exception("HTTP " + response.code()))
            }
        }

    }
}
