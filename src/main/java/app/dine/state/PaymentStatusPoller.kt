/*
 * Polls the transaction status API with fixed query params plus a retry_count taken from the
 * previous response. The wait between polls is the response's delay in seconds, or 0 when absent,
 * and polling continues only while the status is "pending" and retryCount is positive.
 */
package app.dine.state

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit

class PaymentStatusPoller(private val fetcher: CheckoutCartApi, private val queryParams: HashMap<String, String>) : LifecycleAwarePoller<Any>() {

    private var retryCount: Int? = null

    override suspend fun doWork(): Any? {
        val params = HashMap<String, String>()
        params.putAll(queryParams)
        // retryCount is set in shouldContinuePolling, so until that runs it is null and no
        // retry_count is sent; copying into params leaves queryParams unchanged.
        retryCount?.let { params["retry_count"] = it.toString() }
        return fetcher.getTransactionStatus(params)
    }

    override fun nextIntervalDelayInMillis(result: Any?): Long {
        val statusResponse = result as? DineCartPaymentStatusResponse
        // A delay of 3 gives 3000 ms.
        return TimeUnit.SECONDS.toMillis(statusResponse?.delay?.let  {
            it.toLong()
        } ?: 0L)
    }

    override fun shouldContinuePolling(result: Any?): Boolean {
        val statusResponse = result as? DineCartPaymentStatusResponse
        retryCount = statusResponse?.retryCount
        val status = statusResponse?.status
        if ((status == "pending") && (statusResponse?.retryCount ?: 0) > 0) {
            return true
        }
        return false
    }

}
