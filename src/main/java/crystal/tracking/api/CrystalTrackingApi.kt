/*
 * Declares Retrofit endpoints for order tracking: one GET loads the tracking payload, and
 * form-encoded POSTs send instructions, actions, delivery marking, widget actions, masked-number
 * lookups and claims. Each method returns an unexecuted Call, which the caller must enqueue or
 * execute to send anything. Under Retrofit, every @Field parameter needs the @FormUrlEncoded
 * marker on its method, while @Query and @QueryMap values go into the URL even on POST.
 */
package crystal.tracking.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseWrapperV2
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse

interface CrystalTrackingApi {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @GET("order/crystal_v2")
    fun getCrystalV2(
        @Query("tab_id") tabId: String,
        @Query("can_show_app_rating_blocker") canShowRating: Int,
        @Query("has_user_rated_current_version") hasRatedCurrentVersion: Int,
        @Query("source") source: String,
        @Query("postback_params") postbackParams: String?
    ): Call<CrystalResponseWrapperV2>

    /**
     * Instructions travel as a single form string, so a list must be serialized by the caller
     * before this call.
     */
    @FormUrlEncoded
    @POST("order/add_cooking_instructions.json")
    fun postCookingInstructions(
        @Field("tab_id") tabId: String,
        @Field("instructions") instructions: String
    ): Call<InstructionCommonResponse>

    @FormUrlEncoded
    @POST("order/add_delivery_instructions.json")
    fun postDeliveryInstructions(
        @Field("tab_id") tabId: String,
        @Field("instructions") instructions: String
    ): Call<InstructionCommonResponse>

    /**
     * A null postbackParams is omitted from the form body. Every entry of the map is appended to
     * the URL, and Retrofit rejects null keys or values there.
     */
    @FormUrlEncoded
    @POST("order/crystal/actions")
    fun postCrystalActions(
        @Field("postback_params") postbackParams: String?, @QueryMap params: Map<String, String>
    ): Call<CrystalActionResponseWrapper>

    /**
     * tab_id and the Int are sent in the URL query, while the delivered status goes in the form
     * body. Call<Any> leaves the body's shape to the converter.
     */
    @FormUrlEncoded
    @POST("order/mark_order_delivered.json")
    fun postMarkDelivered(
        @Query("tab_id") tabId: String?,
        @Field("status") deliveredOrderStatus: String,
        @Query("status") disableToast: Int
    ): Call<Any>

    @FormUrlEncoded
    @POST("red/purchase_widget_handler")
    fun postPurchaseWidget(
        @Field("order_id") orderId:String,
        @Field("action_type") actionType: String
    ): Call<Any>

    /**
     * A null entityType is dropped from the form body, not sent as an empty value.
     */
    @FormUrlEncoded
    @POST("get_masked_number.json")
    fun postMaskedNumber(
        @Field("order_id") orderId: String,
        @Field("phone_str") phone: String,
        @Field("entity_type") entityType: String?
    ): Call<MaskedNumberApiResponse>

    /**
     * The claim payload is sent under the form key "method".
     */
    @FormUrlEncoded
    @POST("order/otof_claim")
    fun postOtofClaim(
        @Field("tab_id") tabId: String,
        @Field("method") claimData:String
    ): Call<OtofClaimResponse.Container>
}
