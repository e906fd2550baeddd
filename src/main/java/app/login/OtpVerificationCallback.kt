/*
 * Passes the OTP verification reply to the AuthCallback: onVerified when isSuccess() holds,
 * otherwise onError with the text that explains the failure.
 */
package app.login

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zomato.loginkit.model.LoginOTPVerificationResponse

class OtpVerificationCallback(private val otpCallback : LoginRepository.AuthCallback?) :
    Callback<LoginOTPVerificationResponse> {
    override fun onFailure(call: Call<LoginOTPVerificationResponse?>?, e: Throwable?) {
        otpCallback?.onError(null, e?.message)
    }

    override fun onResponse(
        call: Call<LoginOTPVerificationResponse?>?, response: Response<LoginOTPVerificationResponse?>?
    ) {
        if (response != null && response.isSuccessful) {
            val otpResponse: LoginOTPVerificationResponse? = response.body()
            if (otpResponse != null) {
                if (otpResponse.isSuccess()) {
                    otpCallback?.onVerified(otpResponse)
                } else {
                    // A rejected code sends the server message as the first argument.
                    otpCallback?.onError(otpResponse.message, null)
                }
            } else {
                // A 2xx reply with no body puts the status code second, for example "204". The
                // non-2xx branch below puts the code first instead.
                otpCallback?.onError(null, "${response.code()}")
            }
        } else {
            otpCallback?.onError(response?.code().toString(), null)
        }
    }
}
