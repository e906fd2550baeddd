/*
 * A callback pair for payment flows: a start signal, then a PaymentAction.
 */
package app.payment.callback

interface PaymentActionListener {
    fun onStart()

    fun onAction(action: PaymentAction)
}
