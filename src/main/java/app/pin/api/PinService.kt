/*
 * Declares the Retrofit endpoints for the PIN change flow, substituting user_id into each path, so
 * userId "42" targets users/42/passwords. The Accept header selects the server API version for
 * each call: version 2 for setting the password and version 1 for both OTP calls.
 */
package app.pin.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import com.library.tonguestun.faworderingsdk.otp.api.models.OtpRequestBody
import com.library.tonguestun.faworderingsdk.pin.api.model.SetPasswordRequestBody
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse

interface PinService {
    @Headers("Accept: application/vnd.employee.tonguestun.com; version=2")
    @PATCH("users/{user_id}/passwords")
    fun setPassword(
        @Path("user_id") userId: String,
        @Body setPasswordRequestBody: SetPasswordRequestBody
    ): Call<DataMessageResponse>

    /**
     * The OTP type is fixed in the query string, so callers pass only the user id.
     */
    @GET("users/{user_id}/otps/request?type=change_pin")
    @Headers("Accept: application/vnd.employee.tonguestun.com; version=1")
    fun requestOtp(@Path("user_id") userId: String): Call<Any>

    @Headers("Accept: application/vnd.employee.tonguestun.com; version=1")
    @POST("users/{user_id}/otps/resend")
    fun resendOtp(
        @Path("user_id") userId: String,
        @Body otpRequestBody: OtpRequestBody
    ): Call<Any>
}
