/*
 * Declares the crystal page's HTTP endpoints for Retrofit, each as a relative path resolved
 * against the client's base URL. FormUrlEncoded methods send @Field values as a form body, while
 * @Query and @QueryMap values go into the URL. Each method returns an unexecuted Call, which the
 * caller must execute or enqueue, and the Call<Any> endpoints leave the body's shape to the
 * converter.
 */
package app.crystal.view.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse

import java.util.HashMap

interface CrystalApi {

    /**
     * Retrofit turns each map value into a query string with its string converter, which by
     * default uses toString.
     */
    @GET("order/crystal")
    fun fetchCrystal(@QueryMap queryParams: HashMap<String, Any>): Call<CrystalResponseWrapper>

    /**
     * The postback params travel in the form body, while the other params are appended to the
     * query string.
     */
    @FormUrlEncoded
    @POST("order/crystal/actions")
    fun fetchCrystalActions(
        @Field("postback_params") postbackParams: String,
        @QueryMap queryParams: Map<String, String>
    ): Call<CrystalActionResponseWrapper>

    /**
     * The entity type is sent as a plain string field alongside the order id and phone number.
     */
    @FormUrlEncoded
    @POST("get_masked_number.json")
    fun getMaskedNumber(
        @Field("order_id") orderId: String,
        @Field("phone_str") phone: String,
        @Field("entity_type") entity: String
    ): Call<MaskedNumberApiResponse>

    /**
     * The key argument is sent as tab_id and type is sent as method.
     */
    @FormUrlEncoded
    @POST("order/otof_claim")
    fun claimOtof(
        @Field("tab_id") key: String,
        @Field("method") type: String
    ): Call<Any>

    /**
     * Feedback is a non-null String here, so a missing review must be replaced by a string before
     * this call.
     */
    @FormUrlEncoded
    @POST("order/rating/rate_order.json")
    fun rateOrder(
        @Field("tab_id") tabId: String,
        @Field("rating") rating: Int,
        @Field("feedback_text") feedback: String
    ): Call<Any>

    /**
     * Every field is a non-null String or Int, so a null feedback, order type or post params value
     * must be replaced before calling.
     */
    @FormUrlEncoded
    @POST("order/delivery_feedback/submit")
    fun submitDeliveryFeedback(
        @Field("tab_id") tabId: String,
        @Field("rating") rating: Int,
        @Field("delivery_feedback") feedback: String,
        @Field("order_type") orderType: String,
        @Field("post_params") postParams: String
    ): Call<Any>

    /**
     * The rating is sent under the name rating, even though the parameter is called feedback.
     */
    @FormUrlEncoded
    @POST("order/rating/rate_dish.json")
    fun rateDish(
        @Field("tab_id") tabId: String,
        @Field("item_id") itemId: String,
        @Field("res_id") resId: String,
        @Field("rating") feedback: Int
    ): Call<Any>

    /**
     * The instructions are one string field, so a list must be serialized by the caller first.
     */
    @FormUrlEncoded
    @POST("order/add_delivery_instructions.json")
    fun addDeliveryInstructions(
        @Field("tab_id") postback: String,
        @Field("instructions") instructions: String
    ): Call<InstructionCommonResponse>

    /**
     * The form shape matches the delivery-instructions endpoint and only the path differs.
     */
    @FormUrlEncoded
    @POST("order/add_cooking_instructions.json")
    fun addCookingInstructions(
        @Field("tab_id") postback: String,
        @Field("instructions") instructions: String
    ): Call<InstructionCommonResponse>

    /**
     * tab_id goes in the query string, and status is sent twice: as a String form field and as an
     * Int query parameter.
     */
    @FormUrlEncoded
    @POST("order/mark_order_delivered.json")
    fun markOrderDelivered(
        @Query("tab_id") postBackParams: String,
        @Field("status") status: String,
        @Query("status") stus: Int
    ): Call<Any>

    /**
     * Takes the order id and an action type as two form fields.
     */
    @FormUrlEncoded
    @POST("red/purchase_widget_handler")
    fun postPurchaseWidget(
        @Field("order_id") orderId: String,
        @Field("action_type") actionType: String
    ): Call<Any>

    /** The crystal page, asked for with the blocker and source fields that the repository sends. */
    @POST("order/crystal")
    fun fetchCrystalResponse(@Body body: @JvmSuppressWildcards Map<String?, Any?>): Call<CrystalResponseWrapper>

    /** One tracked interaction on the crystal page: its category, subpage, instruction and row. */
    @FormUrlEncoded
    @POST("order/crystal/track_event")
    fun sendTrackingEvent(
        @Field("tab_id") tabId: String,
        @Field("category") category: Int,
        @Field("subpage") subpage: String?,
        @Field("instruction_id") instructionId: String?,
        @Field("row_data") rowData: String?
    ): Call<Any?>

    companion object {
        const val initialValue: Int = 0
    }
}
