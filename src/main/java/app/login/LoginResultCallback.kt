/*
 * Maps the status reply to the LoginCallback: onDetailsFetched when isSuccess() holds, and onError
 * otherwise.
 */
package app.login

import app.login.model.ApiResponse2 as StatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginResultCallback(private val successCallback : LoginRepository.LoginCallback?) :
    Callback<StatusResponse> {

    override fun onFailure(call: Call<StatusResponse?>?, t: Throwable?) {
        successCallback?.onError(null, t?.message)
    }

    override fun onResponse(
        call: Call<StatusResponse>,
        response: Response<StatusResponse?>
    ) {
        val otpResponse: StatusResponse? = response.body()
        // A body is required together with a 2xx status, so a 200 with no body reports "200"
        // through the else branch.
        if (response.isSuccessful && otpResponse != null) {
            if (otpResponse.isSuccess()) {
                successCallback?.onDetailsFetched(otpResponse)
            } else {
                // A reply the server marks unsuccessful carries no text at all, because both
                // onError arguments are null.
                successCallback?.onError(null, null)
            }
        } else {
            successCallback?.onError(null, response.code().toString())
        }
    }
}
