package app.otp.network

import retrofit2.Call as d
import retrofit2.http.Body as a
import retrofit2.http.Headers as k
import retrofit2.http.POST as o
import retrofit2.http.Path as s
import com.library.tonguestun.faworderingsdk.otp.api.models.OtpRequestBody

internal interface OtpApi {
    @o("users/{user_id}/otps/resend")
    @k(
        "Accept: application/vnd.employee.fwsdk.example; version=1",
    )
    /**
     * Sends the OTP payload to the resend path for the given user; the Accept header pins version
     * 1.
     */
    fun resendOtp(@s("user_id") userId: String?, @a requestData: OtpRequestBody): d<Any>
}
