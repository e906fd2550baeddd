/*
 * Retrofit calls for number verification: verifyPhone posts form fields to start a check, and
 * checkPhoneVerification posts the code with its request id to confirm it. Both add caller-given
 * query parameters to the URL and return the Retrofit Response, so the caller can read status
 * codes.
 */
package f.c.a.k0.network

import app.phoneverification.model.VerifyPhoneResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface NumberVerificationApi {

    /**
     * The path is relative, so it resolves against the Retrofit base URL.
     */
    @POST("e2z/number_verification/verify_phone")
    @FormUrlEncoded
    suspend fun verifyPhone(
        @Field("verification_type") verificationType: String,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String,
        @Field("package_name") packageName: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<VerifyPhoneResponse.Companion.ResponseEnvelope>

    /**
     * The reply is parsed as a SyroRexPopupData wrapper, so a verified number may bring a popup
     * to show.
     */
    @POST("e2z/number_verification/check_phone_verification")
    @FormUrlEncoded
    suspend fun checkPhoneVerification(
        @Field("verification_code") verificationCode: String?,
        @Field("request_id") requestId: String?,
        @QueryMap queryMap: Map<String, String>
    ): Response<SyroRexPopupData.Companion.ResponseWrapper>
}
