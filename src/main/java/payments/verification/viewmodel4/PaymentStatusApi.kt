/*
 * Implements PaymentStatusFetcher by building the status call on the global service and enqueuing
 * it, so the callback runs asynchronously.
 */
package payments.verification.viewmodel4

import app.network3.ApiCallback
import app.payment.poll.PaymentPollResponse
import app.util3.PaymentsSdkState

class PaymentStatusApi : PaymentStatusFetcher {
    override fun fetchPaymentStatus(
        trackId: String,
        pollCode: Int,
        callback: ApiCallback<PaymentPollResponse.PaymentPollEnvelope>
    ) {
        PaymentsSdkState.globalService.verifyPaymentStatus(trackId, pollCode).enqueue(callback)
    }
}
