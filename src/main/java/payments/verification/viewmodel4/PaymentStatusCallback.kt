/*
 * Handles each status poll reply for a BankVerificationViewModel. It writes the poll results into
 * the view model's fields, then either schedules the next poll or publishes the final status.
 */
package payments.verification.viewmodel4

import retrofit2.Call
import retrofit2.Response
import app.network3.ApiCallback
import app.payment.poll.PaymentPollResponse.PaymentPollEnvelope

class PaymentStatusCallback(val viewModel: BankVerificationViewModel) : ApiCallback<PaymentPollEnvelope>() {

    override fun handleResponse(call: Call<PaymentPollEnvelope>?, response: Response<PaymentPollEnvelope>?) {
        val pollResponse = response?.body()?.response
        // A missing response or body goes down the same retry path as a network failure.
        if (response == null || pollResponse == null) {
            handleFailure(call, Throwable("Invalid API response"))
            return
        }
        if (response.isSuccessful()) {
            // A successful reply resets the consecutive failure count and copies the server's
            // retryCount into pollCode, which the next checkStatus sends back.
            viewModel.retryCount = 0
            viewModel.pollCode = pollResponse.retryCount
            viewModel.pollInterval = pollResponse.pollInterval.toLong()
            viewModel.pollApiTextMessage = pollResponse.message
            // Status 2 is not final yet, so poll again
            if (pollResponse.statusCode == 2) {
                viewModel.schedulePoll()
            } else {
                viewModel.statusLiveData.value = pollResponse.statusCode
            }
        }
    }

    override fun handleFailure(call: Call<PaymentPollEnvelope>?, t: Throwable?) {
        // The post-increment compares the old count, so with maxRetry 3 the first three
        // consecutive failures reschedule and the fourth sets status 1.
        if (viewModel.retryCount++ == viewModel.maxRetry) {
            viewModel.statusLiveData.value = 1
        } else {
            viewModel.schedulePoll()
        }
    }
}
