package app.login

import retrofit2.Call as d
import retrofit2.Callback as f_2
import retrofit2.Response as y
import com.zomato.loginkit.model.LoginOTPVerificationResponse

/**
 * On a successful response a null body produces no callback; a failed isSuccess passes the server
 * message first.
 */
class OtpVerificationCallback(private val otpCallback : LoginRepository.AuthCallback?) :
    f_2<LoginOTPVerificationResponse> {
    override fun onFailure(call: d<LoginOTPVerificationResponse?>?, e: Throwable?) {
        otpCallback?.onError(null, e?.message)
    }

    override fun onResponse(
        call: d<LoginOTPVerificationResponse?>?, response: y<LoginOTPVerificationResponse?>?
    ) {
        if (response != null && response.isSuccessful) {
            val otpResponse: LoginOTPVerificationResponse? = response.body()
            if (otpResponse != null) {
                if (otpResponse.isSuccess()) {
                    otpCallback?.onVerified(otpResponse)
                } else {
                    otpCallback?.onError(otpResponse.message, null)
                }
            } else {
                otpCallback?.onError(null, "${response.code()}")
            }
        } else {
            // A null response gives onError the text "null" as its first argument.
            otpCallback?.onError(response?.code().toString(), null)
        }
    }
}
