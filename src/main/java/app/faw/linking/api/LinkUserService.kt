package app.faw.linking.api

import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Links the verified phone number to the existing account that the confirmation popup offered, for
 * the verification request that produced the popup.
 */
interface LinkUserService {

    @POST("e2z/number_verification/link_user")
    @FormUrlEncoded
    suspend fun linkUser(@Field("request_id") requestId: String): Response<PhoneVerificationBaseResponse>
}
