/*
 * Declares three suspending Retrofit POSTs whose @Field values are form-encoded into the body.
 * verifyPhone and checkPhoneVerification also append the caller's query map to the URL, while
 * editUser sends only a name, which Retrofit omits when it is null. Each call returns a nullable
 * Response around a ResponseEnvelope whose response field holds the parsed model.
 */
package app.phoneverification.api

import app.phoneverification.model.CheckPhoneVerificationResponse
import app.phoneverification.model.EditUserResponse
import app.phoneverification.model.VerifyPhoneResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PhoneVerificationApi {
    /**
     * The fixed form fields come first and the queryParams map adds URL parameters, so the caller
     * can add parameters without changing the body.
     */
    @FormUrlEncoded
    @POST("order/number_verification/verify_phone.json")
    suspend fun verifyPhone(
        @Field("verification_type") verificationType: String,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String,
        @Field("res_id") resId: String,
        @Field("package_name") packageName: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<VerifyPhoneResponse.Companion.ResponseEnvelope?>?

    @FormUrlEncoded
    @POST("order/number_verification/check_phone_verification.json")
    suspend fun checkPhoneVerification(
        @Field("verification_code") verificationCode: String,
        @Field("request_id") requestId: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<CheckPhoneVerificationResponse.Companion.ResponseEnvelope?>?

    @FormUrlEncoded @POST("edituser.json") suspend fun editUser(@Field("name") name: String?): Response<
        EditUserResponse.Companion.ResponseEnvelope?>?
}
