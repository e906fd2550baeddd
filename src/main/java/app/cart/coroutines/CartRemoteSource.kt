/*
 * Declares the suspend network calls the cart makes: loading the page, sending an order action,
 * reading checkout state, requesting payment status and placing an order. Each call takes its
 * request fields as a string map.
 */
package app.cart.coroutines

import app.lornevio.cart.models.LorneVioV2PaymentConfirmationResponse as CheckoutState
import app.cart.payment.PaymentStatusWrapper
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartPageData
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2PlaceOrderResponse

interface CartRemoteSource {
    suspend fun fetchCartPage(initModel: Map<String, String>): LorneVioV2CartPageData
    suspend fun submitOrderAction(actionData: HashMap<String, String>)
    suspend fun fetchCheckoutState(actionData: HashMap<String, String>): CheckoutState
    suspend fun requestPaymentStatus(actionData: HashMap<String, String>): PaymentStatusWrapper
    suspend fun placeOrder(additionalData: Map<String, String>): LorneVioV2PlaceOrderResponse
}
