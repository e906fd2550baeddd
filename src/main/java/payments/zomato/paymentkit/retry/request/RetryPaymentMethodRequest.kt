/*
 * A serializable holder pairing the current payment instrument with the payment method request,
 * plus an optional retry request that may be null.
 */
package payments.zomato.paymentkit.retry.request

import java.io.Serializable
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

open class RetryPaymentMethodRequest(
    val currentPaymentInstrument: PaymentInstrument,
    val paymentMethodRequest: PaymentMethodRequest,
    val retryPaymentRequest: RetryPaymentRequest?
) : Serializable
