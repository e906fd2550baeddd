/*
 * Bridges a PaymentCompleteListener to a suspended coroutine. The completion result resumes the
 * waiting continuation only while it is active, so a cancelled wait or a second result is ignored.
 */
package app.dine.suborder.cart.payment

import kotlinx.coroutines.CancellableContinuation
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import kotlin.coroutines.resume

class PaymentCompletionCallback(private val jobContinuation: CancellableContinuation<PaymentCompleteResult>) : PaymentCompleteListener {
    override fun onStart() {}

    override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
        if (jobContinuation.isActive) {
            jobContinuation.resume(paymentCompletedInfo)
        }
    }
}
