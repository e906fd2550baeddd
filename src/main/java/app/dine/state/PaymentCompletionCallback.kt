/*
 * Resumes a suspended coroutine with the payment completion result; the isActive check skips the
 * resume once the continuation is cancelled or already resumed, and onStart does nothing.
 */
package app.dine.state

import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import kotlinx.coroutines.CancellableContinuation

class PaymentCompletionCallback(val continuation: CancellableContinuation<PaymentCompleteResult?>) : PaymentCompleteListener {
    override fun onStart() {
    }

    override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(paymentCompletedInfo))
        }
    }
}
