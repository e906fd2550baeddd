/*
 * Retrofit endpoints for the edition OTP flow, each a suspending POST whose full address the
 * caller passes in through @Url instead of fixing it in the annotation. The request, resend and
 * fetch calls send an EditionOTPRequestModel and parse an EditionOTPResponse, while the
 * verification calls send an EditionVerificationRequestModel and return raw JSON for the caller to
 * read.
 */
package f.c.a.k0.network

import com.application.zomato.phoneverification.network.EditionOTPResponse
import com.application.zomato.phoneverification.network.EditionVerificationRequestModel
import com.google.gson.JsonElement
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface EditionApi {

    @POST
    suspend fun requestEditionOtp(
        @Url url: String,
        @Body request: EditionOTPRequestModel
    ): Response<EditionOTPResponse>

    @POST
    suspend fun resendEditionOtp(
        @Url url: String,
        @Body request: EditionOTPRequestModel
    ): Response<EditionOTPResponse>

    @POST
    suspend fun checkEditionVerification(
        @Url url: String,
        @Body request: EditionVerificationRequestModel
    ): Response<JsonElement>

    @POST
    suspend fun editionVerificationStatus(
        @Url url: String,
        @Body request: EditionVerificationRequestModel
    ): Response<JsonElement>

    @POST
    suspend fun fetchEditionOtp(
        @Url url: String,
        @Body request: EditionOTPRequestModel
    ): Response<EditionOTPResponse>

    @POST
    suspend fun verifyEdition(
        @Url url: String,
        @Body request: EditionVerificationRequestModel
    ): Response<JsonElement>

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and encoding.
     */
    @POST
    suspend fun sendEditionOtp(@Url url: String, @Body data: RequestBody) : Response<JsonElement>

}
