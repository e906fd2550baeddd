package app.otp.network

import ba.d
import ba.f0.a
import ba.f0.k
import ba.f0.o
import ba.f0.s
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
