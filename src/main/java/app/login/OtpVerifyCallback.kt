/*
 * Turns an OTP verification reply into onVerified or onError for an AuthCallback.
 */
package app.login

import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpVerifyCallback(
        private val listener: LoginRepository.AuthCallback?
): Callback<LoginOTPVerificationResponse> {

    override fun onFailure(
            call: Call<LoginOTPVerificationResponse>,
            error: Throwable?
    ) {
        // A transport failure passes the throwable's message as errorCode.
        listener?.onError(null, error?.message)
    }

    override fun onResponse(
            call: Call<LoginOTPVerificationResponse>,
            httpResponse: Response<LoginOTPVerificationResponse>?
    ) {
        if (httpResponse?.isSuccessful == true) {
            val response = httpResponse.body()
            // A 2xx reply with no body calls neither listener method.
            if (response != null) {
                if (response.isSuccess()) {
                    listener?.onVerified(response)
                } else {
                    // A reply whose isSuccess is false passes its message as statusMessage.
                    listener?.onError(response.message, null)
                }
            }
        } else {
            // Here the HTTP code goes into statusMessage, not errorCode, for example
            // onError("401", null); LoginRepository's callbacks put the code in errorCode instead.
            listener?.onError("${httpResponse?.code()}", null)
        }
    }

}
