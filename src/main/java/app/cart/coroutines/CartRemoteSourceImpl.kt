/*
 * Implements CartRemoteSource by turning each request map into a form body with
 * ZUtil.getFormBuilderFromHashMap and passing it to one method of the wrapped service. Each call
 * returns that method's result unchanged. Nothing is caught, so an exception from the service
 * reaches the caller's coroutine.
 */
package app.cart.coroutines

import app.common.ZUtil
import app.lornevio.network.LorneVioApi as CartPaymentService
import app.lornevio.cart.models.LorneVioV2PaymentConfirmationResponse as CheckoutState
import app.cart.payment.PaymentStatusWrapper
import app.config.token.NetworkUtils
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartPageData
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2PlaceOrderResponse

/**
 * Sends the given maps as form bodies through [CartPaymentService].
 */
class CartRemoteSourceImpl(val service: CartPaymentService) : CartRemoteSource {

    /**
     * Only this call also passes NetworkUtils.getVersionMap() as a second argument beside the form
     * body.
     */
    override suspend fun fetchCartPage(initModel: Map<String, String>): LorneVioV2CartPageData {
        return service.getCartPage(
            ZUtil.getFormBuilderFromHashMap(initModel).build(),
            NetworkUtils.getVersionMap()
        )
    }

    /**
     * Posts the map to the service's getFirstTimeVisitState method and ignores its result, so a
     * caller learns of a failure only through an exception.
     */
    override suspend fun submitOrderAction(actionData: HashMap<String, String>) {
        service.getFirstTimeVisitState(ZUtil.getFormBuilderFromHashMap(actionData).build())
    }

    override suspend fun fetchCheckoutState(actionData: HashMap<String, String>): CheckoutState {
        return service.getPaymentConfirmationDialog(ZUtil.getFormBuilderFromHashMap(actionData).build())
    }

    override suspend fun requestPaymentStatus(actionData: HashMap<String, String>): PaymentStatusWrapper {
        return service.checkTransactionStatus(ZUtil.getFormBuilderFromHashMap(actionData).build())
    }

    override suspend fun placeOrder(additionalData: Map<String, String>): LorneVioV2PlaceOrderResponse {
        return service.makePayment(ZUtil.getFormBuilderFromHashMap(additionalData).build())
    }
}
