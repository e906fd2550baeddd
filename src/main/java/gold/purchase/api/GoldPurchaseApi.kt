/*
 * Declares Retrofit form-encoded POST calls for the purchase flow. They start a purchase,
 * calculate a cart, and report an order's payment status by order id, status and message. Each
 * returns a Call that the caller must execute or enqueue.
 */
package gold.purchase.api

import app.gold.cart.view.PlaceOrderResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import com.application.zomato.gold.newgold.cart.models.CyraTixDataContainer
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse

interface GoldPurchaseApi {
    @FormUrlEncoded
    @POST("red/purchase_init")
    fun initPurchase(@FieldMap params: Map<String, String>): retrofit2.Call<PlaceOrderResponse>

    @FormUrlEncoded
    @POST("red/calculate_cart")
    fun calculateCart(@Query("app_type") appType: String, @FieldMap params: Map<String, String>): retrofit2.Call<CyraTixDataContainer>

    @FormUrlEncoded
    @POST("red/purchase_getstatus")
    fun getPurchaseStatus(
        @Field("order_id") orderId: String,
        @Field("status") status: String,
        @Field("message") message: String
    ): retrofit2.Call<GoldPaymentStatusResponse>
}
