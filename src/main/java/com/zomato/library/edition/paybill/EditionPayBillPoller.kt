/*
 * Polls the pay-bill status endpoint for one order. Each response's retry count is sent back in
 * the next request until the server reports that none remain.
 */
package com.zomato.library.edition.paybill

import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit

class EditionPayBillPoller(val service: EditionApi, var orderID: String) : LifecycleAwarePoller<EditionPayBillPollerResponse>() {
    /**
     * This is null for the first request and afterwards holds the last response's value.
     */
    var retryCount: Int? = null
    
    override suspend fun doWork(): EditionPayBillPollerResponse? {
        val request = EditionPayBillPollerRequest(orderID, retryCount)
        val result = service.pollPayBill(EditionDeepLinkRouter.billpayStatusUrl, request)
        retryCount = result.retryCount
        return result
    }

    /**
     * A missing response or interval gives a delay of 0 ms. For example, a pollInterval of 5
     * seconds becomes 5000 ms.
     */
    override fun nextIntervalDelayInMillis(pollResponse: EditionPayBillPollerResponse?): Long? {
        val interval = pollResponse?.pollInterval?.toLong() ?: 0L
        return TimeUnit.SECONDS.toMillis(interval)
    }

    /**
     * Polling stops when retryCount is null, zero or negative. For example, a value of 3 continues
     * polling and 0 stops it.
     */
    override fun shouldContinuePolling(pollResponse: EditionPayBillPollerResponse?): Boolean {
        return (pollResponse?.retryCount ?: 0) > 0
    }
}
