/*
 * Polls the repository for a transaction's status using the constructor's parameters. Polling
 * continues only while the status is "pending" and the response's retryCount is above zero. The
 * wait before the next poll is the response's delay in seconds: 3 gives 3000 ms, and an absent
 * delay gives 0.
 */
package app.dine.suborder.cart.payment

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.HashMap
import java.util.concurrent.TimeUnit

class PaymentStatusPoller(
    val fetcher: CartRepository,
    val map: HashMap<String, String>
) : LifecycleAwarePoller<Any>() {
    /**
     * Set from each response checked by shouldContinuePolling and sent as retry_count on the
     * following request; unset before the first response.
     */
    private var retryCount: Int? = null
    override suspend fun doWork(): Any? {
        // A fresh copy is made on each poll, so the constructor map never gains retry_count.
        val map: HashMap<String, String> = hashMapOf()
        map.putAll(this.map)
        retryCount?.run { map["retry_count"] = "$this" }
        return fetcher.getTransactionStatus(map)
    }

    override fun nextIntervalDelayInMillis(response: Any?): Long {
        val statusResponse = response as DineCartPaymentStatusResponse?
        return TimeUnit.SECONDS.toMillis(statusResponse?.delay?.toLong() ?: 0)
    }

    override fun shouldContinuePolling(response: Any?): Boolean {
        val statusResponse = response as DineCartPaymentStatusResponse?
        retryCount = statusResponse?.retryCount
        return statusResponse?.status == "pending" && (statusResponse.retryCount ?: 0) > 0
    }
}
