/*
 * Polls payment status through the repository, reusing the caller's request map. Each response
 * goes through shouldContinuePolling, which keeps its retryCount for the next doWork to send as
 * retry_count. Each response also goes through nextIntervalDelayInMillis, which sets the wait.
 * Polling goes on only while the status is "pending" and retryCount is above zero.
 */
package nutrition.cart.presentation

import com.zomato.commons.polling.LifecycleAwarePoller
import app.nutrition.payment.model.CartPaymentStatusResponse
import java.util.concurrent.TimeUnit

internal class OrderStatusPoller(
    private val fetcher: CartPageRepository,
    private val requestMap: HashMap<String, Any>
) : LifecycleAwarePoller<Any>() {

    private var retryCount: Int? = null

    override suspend fun doWork(): Any? {
        if (retryCount != null) {
            // The caller's map is changed in place, so an earlier retry_count stays in it when
            // retryCount later turns null.
            requestMap["retry_count"] = retryCount as Any
        }
        return fetcher.fetchPaymentStatus(requestMap)
    }

    override fun nextIntervalDelayInMillis(response: Any?): Long? {
        val cartPaymentStatusResponse = response as CartPaymentStatusResponse?
        return TimeUnit.SECONDS.toMillis(
            if (cartPaymentStatusResponse != null) {
                // The delay is given in seconds, so 3 gives 3000 ms, and a missing delay or
                // response gives no wait.
                cartPaymentStatusResponse.delay?.toLong() ?: 0L
            } else {
                0L
            }
        )
    }

    override fun shouldContinuePolling(response: Any?): Boolean {
        val cartPaymentStatusResponse = response as CartPaymentStatusResponse?
        retryCount = cartPaymentStatusResponse?.retryCount
        if (cartPaymentStatusResponse != null && cartPaymentStatusResponse.status == "pending") {
            val currentRetries = cartPaymentStatusResponse.retryCount ?: 0
            // For example, "pending" with retryCount 2 continues and the next call sends
            // retry_count 2, while a retryCount of 0 or null stops polling.
            return currentRetries > 0
        }
        return false
    }
}
