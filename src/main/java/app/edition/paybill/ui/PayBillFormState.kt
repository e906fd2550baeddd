/*
 * Holds the mutable state of a bill-payment form: the amount and its display strings, length
 * limits, helper texts and the cart button state, which starts DISABLED. Payment and order details
 * sit in a nested extras holder, and every other field starts null, so readers must expect nulls.
 */
package app.edition.paybill.ui

import com.zomato.library.edition.paybill.EditionCartButtonState
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

class PayBillFormState constructor(
    var amount: Float? = null,
    var payableText: String? = null,
    var currencySymbol: String? = null,
    var currencyCode: String? = null,
    var displayAmount: String? = null,
    var buttonText: String? = null,
    var statusText: String? = null,
    var helperText: String? = null,
    var minimumLength: Int? = null,
    var maximumLength: Int? = null,
    val extras: PayBillFormExtras = PayBillFormExtras(),
    var cartButtonState: EditionCartButtonState = EditionCartButtonState.DISABLED
) {
    /**
     * Groups payment details such as instrument, pre- and post-order requests, method id, order
     * id, coupon and tip, plus a String-keyed map of Float amounts.
     */
    class PayBillFormExtras constructor(
        var amountsById: HashMap<String, Float>? = null,
        var paymentInstrument: PaymentInstrument? = null,
        var preOrderRequest: PreOrderPaymentRequest? = null,
        var postOrderRequest: ValdeLixRequest? = null,
        var paymentMethodId: Int? = null,
        var orderId: String? = null,
        var couponCode: String? = null,
        var tipText: String? = null
    )
}
