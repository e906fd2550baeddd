/*
 * Fetches payment status by building the PaymentApi service, creating a verifyPaymentStatus call
 * for the track id and attempt number, and enqueueing it so the result arrives later through the
 * given callback instead of blocking the caller.
 */
package app.payments.verification.model

import app.network.BaseApiCallback
import app.payments.methods.network.PaymentApi
import app.payments.status.poll.PaymentPollResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class RetrofitPaymentStatusFetcher: PaymentStatusFetcher {

    override fun fetchStatus(
        trackId: String,
        pollAttempt: Int,
        apiCallback: BaseApiCallback<PaymentPollResponse.ResponseWrapper>
    ) {
        val api = RetrofitHelper.createService(PaymentApi::class.java)

        val call = api.verifyPaymentStatus(trackId, pollAttempt)

        call.enqueue(apiCallback)
    }

}
