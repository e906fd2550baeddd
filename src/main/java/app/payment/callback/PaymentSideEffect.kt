/*
 * The side effects a payment step can yield: done, pending, or a retry request.
 */
package app.payment.callback

import payments.zomato.commons.paymentkitutils.RetryPaymentRequest

sealed class PaymentSideEffect {
    object Done : PaymentSideEffect()
    object Pending : PaymentSideEffect()
    class RetryRequest(val paymentRequest: RetryPaymentRequest) : PaymentSideEffect()
}
