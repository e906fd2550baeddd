package gold.purchase.api

import app.gold.cart.view.PlaceOrderResponse
import retrofit2.http.Field as c
import retrofit2.http.FieldMap as d
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import com.application.zomato.gold.newgold.cart.models.CyraTixDataContainer
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse

/**
 * Each call returns a ba.d for its own response type. Purchase status is sent as three named
 * fields rather than a map.
 */
interface GoldPurchaseApi {
    @e
    @o("red/purchase_init")
    fun initPurchase(@d params: Map<String, String>): retrofit2.Call<PlaceOrderResponse>

    @e
    @o("red/calculate_cart")
    fun calculateCart(@t("app_type") appType: String, @d params: Map<String, String>): retrofit2.Call<CyraTixDataContainer>

    @e
    @o("red/purchase_getstatus")
    fun getPurchaseStatus(
        @c("order_id") orderId: String,
        @c("status") status: String,
        @c("message") message: String
    ): retrofit2.Call<GoldPaymentStatusResponse>
}
