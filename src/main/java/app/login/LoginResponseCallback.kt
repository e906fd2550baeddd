/*
 * Maps the status reply to onDetailsFetched or onError on the LoginCallback, and does nothing when
 * that callback is null.
 */
package app.login

import app.login.model.ApiResponse2 as StatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginResponseCallback(private val successCallback : LoginRepository.LoginCallback?) :
    Callback<StatusResponse> {
    override fun onFailure(call: Call<StatusResponse?>?, e: Throwable?) {
        successCallback?.onError(null, e?.message)
    }

    override fun onResponse(
        call: Call<StatusResponse?>?, response: Response<StatusResponse?>?
    ) {
        if (response != null && response.isSuccessful) {
            val otpResponse: StatusResponse? = response.body()
            if (otpResponse != null) {
                // Only status 0 counts as failure, and the server message is passed first. Any
                // other value, such as 1 or -1, is delivered as fetched details.
                if (otpResponse.status == 0) {
                    successCallback?.onError(otpResponse.message, null)
                } else {
                    successCallback?.onDetailsFetched(otpResponse)
                }
            }
        } else {
            // Here the status code text goes in the first argument with null second, and a null
            // response gives "null".
            successCallback?.onError(response?.code().toString(), null)
        }
    }
}
