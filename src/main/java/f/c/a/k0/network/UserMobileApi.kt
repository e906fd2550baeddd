/*
 * Two form-encoded Retrofit calls for a user mobile flow: initiateUserMobile starts it and
 * verifyUserMobile submits the code, and both are parsed as BaseResponse2. Each puts queryMap in
 * the URL and the named fields in the body.
 */
package f.c.a.k0.network

import app.phoneverification.model.BaseResponse2 as BaseResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface UserMobileApi {
    @POST("user_mobile/initiate")
    @FormUrlEncoded
    suspend fun initiateUserMobile(
        @QueryMap queryMap: Map<String, String>,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String,
        @Field("package_name") packageName: String,
        @Field("verification_type") verificationType: String,
        @Field("message_uuid") messageUuid: String?
    ): Response<BaseResponse>

    /**
     * The verification fields are nullable, unlike the required fields of the initiate call.
     */
    @POST("user_mobile/verify")
    @FormUrlEncoded
    suspend fun verifyUserMobile(
        @QueryMap queryMap: Map<String, String>,
        @Field("code") code: String?,
        @Field("phone") phone: String?,
        @Field("country_id") countryId: String?
    ): Response<BaseResponse>
}
