/*
 * Holds the mutable state of one cart sheet: order and poll results, amount, event, note, promo
 * code, loading flags, and one PaymentDetails for the chosen payment.
 */
package galvotro.cart.model

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * State holder for the cart bottom sheet.
 */
class CartPaymentState {

    class PaymentDetails {
        var instrument: PaymentInstrument? = null
        var preOrderRequest: PreOrderPaymentRequest? = null
        var postOrderRequest: ValdeLixRequest? = null
        var paymentMethodId: String? = null
        var paymentMethodType: String? = null
        var postbackParams: String? = null
        var isSelected: Boolean = false
        var walletAmount: Double? = null
    }

    var orderId: String? = null
    var retryCount: Int? = null
    /**
     * Kept as text. CartButtonListener parses it as an integer and uses 0 when it is null or not
     * numeric.
     */
    var status: String? = null
    var message: String? = null
    var amount: Double = 0.0
    var eventId: Int = 0
    var orderNote: String = ""
    var promoCode: String = ""
    var isLoading: Boolean = false
    /**
     * When true, CartLoadObserver skips the success animation and goes on at once.
     */
    var isPolling: Boolean = false

    /**
     * A val, so the same PaymentDetails lives as long as this state, and its fields are changed in
     * place.
     */
    val paymentDetails = PaymentDetails()
}
