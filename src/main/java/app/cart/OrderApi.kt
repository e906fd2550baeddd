/*
 * Declares Retrofit suspend endpoints for the order flow: payment status, cart calculation, order
 * placement and cart recommendations. Each call suspends until its body is parsed into the
 * declared response type, and it throws on HTTP or network failure.
 */
package app.cart

import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.GetOrderPaymentStatusResponse
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderApi {

    /**
     * All three fields go as strings, so the retry count must be formatted by the caller; a null
     * field is left out of the form.
     */
    @FormUrlEncoded
    @POST("order/get_payments_status")
    suspend fun getPaymentStatus(
        @Field("order_id") orderId: String,
        @Field("retry_count") retryCount: String?,
        @Field("payment_method_name") paymentMethodName: String?
    ): GetOrderPaymentStatusResponse

    /**
     * This endpoint is not form-encoded, so the caller builds the form body; extra query
     * parameters and headers are supplied per call.
     */
    @POST("order/new_cart.json")
    suspend fun newCart(
        @QueryMap queryMap: Map<String, String>,
        @Body requestBody: FormBody,
        @HeaderMap header: Map<String, String>
    ): CalculateCart.Container

    /**
     * The random_uuid value travels in the URL, while the payload map is sent as form fields.
     */
    @FormUrlEncoded
    @POST("order/make.json")
    suspend fun makeOrder(
        @FieldMap payload: Map<String, String>,
        @Query("random_uuid") randomUuid: String
    ): MakeOnlineOrderResponse.Container

    /**
     * All four fields are non-null strings, so the caller must serialize the cart info and filter
     * slugs first.
     */
    @FormUrlEncoded
    @POST("order/cart/recommend")
    suspend fun recommendCartItems(
        @Field("res_id") resId: String,
        @Field("delivery_mode") deliveryMode: String,
        @Field("cart_info") cartInfo: String,
        @Field("applied_filter_slugs") filterSlugs: String
    ): CartRecommendationsResponse
}
