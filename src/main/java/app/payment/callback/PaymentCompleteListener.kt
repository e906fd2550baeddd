/*
 * A callback pair: a start signal, then the PaymentCompleteResult.
 */
package app.payment.callback

interface PaymentCompleteListener {
    fun onStart()

    fun onPaymentComplete(result: PaymentCompleteResult)
}
