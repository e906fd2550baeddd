/*
 * Sends one payment status request for a track id and attempt number, reporting back through the
 * given callback.
 */
package app.payments.verification.model

import app.network.BaseApiCallback
import app.payments.status.poll.PaymentPollResponse

interface PaymentStatusFetcher {

    fun fetchStatus(trackId: String, pollAttempt: Int, apiCallback: BaseApiCallback<PaymentPollResponse.ResponseWrapper>)
}
