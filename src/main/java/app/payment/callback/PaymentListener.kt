/*
 * Callbacks for a payment flow: start, the chosen PaymentSelection, or failure with an optional
 * message.
 */
package app.payment.callback

import app.payment.model.PaymentSelection

interface PaymentListener {
    fun onStart()

    fun onPaymentSelected(selection: PaymentSelection)

    fun onFailure(message: String?)
}
