/*
 * Declares the Retrofit endpoints of the cart flow: a GET that loads the cart of an event, a form
 * POST that places the order, and a suspending form POST that reports a payment status.
 */
package galvotro.cart.network

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import f.c.a.a.a.a.models.GalvotroCartResponse
import f.c.a.a.a.a.models.GalvotroPaymentPlaceOrderResponse
import f.c.a.a.a.a.models.GalvotroPaymentStatusResponse
import java.util.HashMap

interface CartApi {

    /**
     * The event id fills the path, and Retrofit leaves out any query parameter whose value is
     * null.
     */
    @GET("galvotro/cart/{eventId}")
    fun fetchCart(
        @Path("eventId") eventId: Int,
        @Query("postback_params") postbackParams: String?,
        @Query("payment_method_id") paymentMethodId: String?,
        @Query("payment_method_type") paymentMethodType: String?
    ): Call<GalvotroCartResponse>

    /**
     * Each map entry is sent as one URL-encoded form field.
     */
    @POST("galvotro/purchase")
    @FormUrlEncoded
    fun postPaymentPlaceOrder(@FieldMap parameters: HashMap<String, String>): Call<GalvotroPaymentPlaceOrderResponse>

    /**
     * Suspends instead of returning a Call. Null fields are left out of the form, and retry_count
     * is sent as its decimal text.
     */
    @POST("galvotro/paymentstatus")
    @FormUrlEncoded
    suspend fun postPaymentStatus(
        @Field("order_id") orderId: String?,
        @Field("status") paymentStatus: String?,
        @Field("message") message: String?,
        @Field("retry_count") retryCount: Int?,
        @Field("service_type") serviceType: String?
    ): GalvotroPaymentStatusResponse?
}
