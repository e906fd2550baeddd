/*
 * Relays the OTP status reply to the listener: onSuccess with the message and messageUuid when
 * isSuccess() holds, and onError otherwise. Nothing happens when the listener is null.
 */
package app.login

import app.login.model.OtpStatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every path casts the callback to LoginActivityCallback, so another listener type
 * throws ClassCastException.
 */
class LoginStatusCallback(private val callback: LoginRepository.LoginResultListener?) : Callback<OtpStatusResponse> {
    override fun onFailure(call: Call<OtpStatusResponse>?, e: Throwable?) {
        if (callback != null) {
            (callback as LoginActivityCallback).onError(null, e?.message)
        }
    }

    override fun onResponse(
        call: Call<OtpStatusResponse>?,
        response: Response<OtpStatusResponse?>?
    ) {
        if (response != null && response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                if (body.isSuccess()) {
                    // A null message becomes an empty string for onSuccess, while messageUuid is
                    // read from the body again and may be null.
                    if (callback != null) {
                        (callback as LoginActivityCallback).onSuccess(body.message ?: "", response.body()?.messageUuid)
                    }
                } else {
                    if (callback != null) {
                        (callback as LoginActivityCallback).onError(body.message, null)
                    }
                }
            }
        } else {
            // The status code text goes first and null second, for example onError("404", null),
            // and a null response gives "null".
            if (callback != null) {
                (callback as LoginActivityCallback).onError(response?.code().toString(), null)
            }
        }
    }

}
