/*
 * Abstracts the status request, so BankVerificationViewModel can take any fetcher that reports
 * through the callback.
 */
package payments.verification.viewmodel4

import app.network3.ApiCallback
import app.payment.poll.PaymentPollResponse

interface PaymentStatusFetcher {
    fun fetchPaymentStatus(
        trackId: String,
        pollCode: Int,
        callback: ApiCallback<PaymentPollResponse.PaymentPollEnvelope>
    )
}
