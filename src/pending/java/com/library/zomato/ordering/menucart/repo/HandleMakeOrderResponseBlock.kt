/*
 * Starts the online payment for a placed order, with the response's payment version choosing the
 * flow. V2 calls startCollectPaymentV2 with OnlinePaymentResultListener and a payment method
 * request built from the payment data provider. Any other version calls startPayment with
 * OnlinePaymentCompletedListener. Both flows send the same request of order id and payments hash,
 * and both store the order response on the repo first.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.MakeOrderPaymentConfigData

import app.cart.menu.OnlinePaymentCompletedListener
import app.cart.menu.OnlinePaymentResultListener

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

fun CartRepoImpl.handleMakeOrderResponseBlock(
    makeOnlineOrderResponse: MakeOnlineOrderResponse,
    paymentMethodModel: PaymentInstrument,
    preMakeOrderModel: PreOrderPaymentRequest,
    extraEligibilityInfo: HashMap<String, Any>?
) {
    // The match ignores case, so a missing config or version gives false and selects the non-V2
    // flow.
    val isV2PaymentFlow =
        MakeOrderPaymentConfigData.MAKE_ORDER_PAYMENT_VERSION_V2
            .equals(makeOnlineOrderResponse.makeOrderPaymentConfig?.paymentVersion, true)

    if (isV2PaymentFlow) {
        ValdeLixRequest(
            makeOnlineOrderResponse.orderID.toString(),
            makeOnlineOrderResponse.paymentsHash.toString()
        ).also {
            // Stored before the SDK call, so the repo already holds the response when payment
            // starts.
            makeOrderResponse = makeOnlineOrderResponse
            paymentSdkClient.startCollectPaymentV2(
                paymentSdkClient.context,
                paymentMethodModel,
                preMakeOrderModel,
                it,
                OnlinePaymentResultListener(this, makeOnlineOrderResponse),
                getPaymentMethodRequest(getPaymentDataProvider().paymentData),
                extraEligibilityInfo
            )
        }
    } else {
        ValdeLixRequest(
            makeOnlineOrderResponse.orderID.toString(),
            makeOnlineOrderResponse.paymentsHash.toString()
        ).also {
            // Same order as the V2 branch: the response is saved first, then payment starts.
            makeOrderResponse = makeOnlineOrderResponse
            // Start payment flow
            paymentSdkClient.startPayment(
                paymentSdkClient.context,
                paymentMethodModel,
                preMakeOrderModel,
                it,
                OnlinePaymentCompletedListener(this, makeOnlineOrderResponse),
                extraEligibilityInfo
            )
        }
    }
}
