package app.payment.callback

import app.payment.model.PaymentResult

/**
 * Receives PaymentResult values; onDismiss is a separate callback carrying no data.
 */
interface PaymentResultListener {
    fun onResult(result: PaymentResult)

    fun onDismiss()
}
