package gold.purchase.api

import app.gold.cart.view.PlaceOrderResponse
import ba.f0.c
import ba.f0.d
import ba.f0.e
import ba.f0.o
import ba.f0.t
import com.application.zomato.gold.newgold.cart.models.CyraTixDataContainer
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse

/**
 * Each call returns a ba.d for its own response type. Purchase status is sent as three named
 * fields rather than a map.
 */
interface GoldPurchaseApi {
    @e
    @o("red/purchase_init")
    fun initPurchase(@d params: Map<String, String>): ba.d<PlaceOrderResponse>

    @e
    @o("red/calculate_cart")
    fun calculateCart(@t("app_type") appType: String, @d params: Map<String, String>): ba.d<CyraTixDataContainer>

    @e
    @o("red/purchase_getstatus")
    fun getPurchaseStatus(
        @c("order_id") orderId: String,
        @c("status") status: String,
        @c("message") message: String
    ): ba.d<GoldPaymentStatusResponse>
}
