/*
 * Retrofit interface for the user endpoints, each sending the same versioned Accept header.
 * getUser, resendVerifyMail and updateUser return Call objects that the repository enqueues with
 * callbacks. The three suspend functions return Response for use from coroutines, where the caller
 * must check success and the body itself. updateUser and updateUserSuspend post the same body to
 * the same path and differ only in calling style.
 */
package user.profile.api

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.library.tonguestun.faworderingsdk.user.models.UpdateUserProfileRequestBody
import com.library.tonguestun.faworderingsdk.user.models.userprofile.FwUnlinkUserResponse
import com.library.tonguestun.faworderingsdk.user.models.userprofile.FwUserProfileResponse

interface UserService {

    /**
     * The paths are relative, so they resolve against the base URL of whichever Retrofit instance
     * builds this interface.
     */
    @GET("users/details")
    @Headers(
        "Accept: application/vnd.employee.vendor.example; version=5"
    )
    fun getUser(): Call<FWLoginDetails>

    @GET("users/resend_verify_mail")
    @Headers(
        "Accept: application/vnd.employee.vendor.example; version=5"
    )
    fun resendVerifyMail(): Call<FWLoginDetails>

    @POST("users/update")
    @Headers(
        "Accept: application/vnd.employee.vendor.example; version=5"
    )
    fun updateUser(@Body requestBody: UpdateUserProfileRequestBody): Call<FWLoginDetails>

    @POST("users/update")
    @Headers(
        "Accept: application/vnd.employee.vendor.example; version=5"
    )
    suspend fun updateUserSuspend(@Body requestBody: UpdateUserProfileRequestBody): Response<FWLoginDetails>

    @GET("users/profile")
    @Headers(
        "Accept: application/vnd.employee.vendor.example; version=5"
    )
    suspend fun getUserProfile(): Response<FwUserProfileResponse>

    @POST("users/unlink_user")
    @Headers(
        "Accept: application/vnd.employee.vendor.example; version=5"
    )
    suspend fun unlinkUser(): Response<FwUnlinkUserResponse>

}
