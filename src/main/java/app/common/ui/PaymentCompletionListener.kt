package app.common.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult

// Helper class to get the result of the payment process as a coroutine
class PaymentCompletionListener(val it: CancellableContinuation<PaymentCompleteResult>) :
    PaymentCompleteListener {
    /**
     * The suspended caller needs only the final result, so the start callback does nothing.
     */
    override fun onStart() {}
    override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
        // A continuation that was already resumed or cancelled must not be resumed again, so a
        // late or repeated callback is dropped here.
        if (it.isActive) {
            it.resume(paymentCompletedInfo)
        }
    }
}
