package f.c.a.k0.network

import com.zomato.loginkit.model.LoginOTPVerificationResponse
import app.phoneverification.model.BaseResponse2 as BaseResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface UserLoginApi {
    /**
     * The queryMap goes in the URL and the named fields go in the form body; message_uuid may be
     * null, and is then left out.
     */
    @POST("user_login/initiate")
    @FormUrlEncoded
    suspend fun initiateUserLogin(
        @QueryMap queryMap: Map<String, String>,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String,
        @Field("package_name") packageName: String,
        @Field("verification_type") verificationType: String,
        @Field("message_uuid") messageUuid: String?
    ): Response<BaseResponse>

    /**
     * Unlike initiateUserLogin, this call sends no package_name or verification_type, only the
     * code and the phone identity.
     */
    @POST("user_login/verify")
    @FormUrlEncoded
    suspend fun verifyUserLogin(
        @QueryMap queryMap: Map<String, String>,
        @Field("code") code: String?,
        @Field("phone") phone: String?,
        @Field("country_id") countryId: String?,
    ): Response<LoginOTPVerificationResponse>
}
