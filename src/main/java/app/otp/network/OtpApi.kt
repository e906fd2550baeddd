/*
 * Declares the Retrofit call that posts an OTP request body to a user's resend path, with a fixed
 * versioned Accept header.
 */
package app.otp.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import com.library.tonguestun.faworderingsdk.otp.api.models.OtpRequestBody

internal interface OtpApi {
    @POST("users/{user_id}/otps/resend")
    @Headers(
        "Accept: application/vnd.employee.fwsdk.example; version=1",
    )
    fun resendOtp(@Path("user_id") userId: String?, @Body requestData: OtpRequestBody): Call<Any>
}
