/*
 * Turns the poller's callbacks into one result for a suspended coroutine waiting on payment
 * status. A response counts as success only when its status is exactly "success" and its orderID
 * is non-blank. Anything else, including null or "pending", resumes with an error, and a poll
 * failure resumes with the exception's message.
 */
package nutrition.cart.presentation

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlinx.coroutines.CancellableContinuation
import app.nutrition.payment.model.CartPaymentStatusResponse
import kotlin.coroutines.resume

internal class OrderStatusCallback(
    private val continuation: CancellableContinuation<Resource<CartPaymentStatusResponse>>
) : LifecycleAwarePoller.PollingCallback {

    override fun onPollResponse(response: Any?) {
        // A non-null response of another type throws ClassCastException here.
        val cartPaymentStatusResponse = response as CartPaymentStatusResponse?
        if (cartPaymentStatusResponse != null && cartPaymentStatusResponse.status == "success" && !cartPaymentStatusResponse.orderID.isNullOrBlank()) {
            continuation.resume(Resource.success(cartPaymentStatusResponse))
        } else {
            continuation.resume(Resource.error<CartPaymentStatusResponse>())
        }
    }

    override fun onPollFailure(exception: Exception?) {
        continuation.resume(Resource.error<CartPaymentStatusResponse>(exception?.message))
    }
}
