package app.ordering.library.base.gifting.deps

import app.payments.kit.PaymentKitClient
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * What the gifting flow shares with the cart screen: its payment client, service type and chosen
 * payment instrument, and the payment data waiting to be sent. One instance lives until the cart
 * view resets it; the next getInstance() builds a fresh one.
 */
class GiftingCartDeps {

    var paymentHelper: PaymentKitClient? = null

    var serviceType: String? = null

    var paymentInstrument: PaymentInstrument? = null

    var pendingPaymentData: Any? = null

    companion object {
        @JvmField
        var instance: GiftingCartDeps? = null

        @JvmStatic
        fun getInstance(): GiftingCartDeps? = instance ?: GiftingCartDeps().also { instance = it }
    }
}
