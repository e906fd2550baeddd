package app.payment.callback

import app.payment.model.PaymentResult

/**
 * Receives PaymentResult values; onDismiss is a separate callback carrying no data. onFlowStarted
 * tells that a payment flow has begun (the payment kit is ready); listeners that show their own
 * progress before starting the flow need not act on it.
 */
interface PaymentResultListener {
    fun onResult(result: PaymentResult)

    fun onDismiss()

    fun onFlowStarted() {}
}
