/*
 * Polls payment status page data. Each round fetches with the communicator's current parameters
 * and hands the result back, then waits the server-given number of seconds before the next round
 * while the server asks for more.
 */
package dine.paymentstatus.model

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.zomato.commons.polling.LifecycleAwarePoller

class PaymentStatusPoller(
    private val fetcher: PaymentStatusFetcher,
    private val communicator: PaymentStatusCommunicator
) : LifecycleAwarePoller<Any>() {

    override suspend fun doWork(): Any? {
        return fetcher.fetchPageData(communicator.getRequestParams())
    }

    override fun nextIntervalDelayInMillis(result: Any?): Long? {
        // Converts seconds to milliseconds, so 5 gives 5000; a null result or a missing delay
        // returns null.
        return (result as DinePaymentStatusPageData?)?.pollDataConfig?.pollDelayInSeconds?.times(
            1000L
        )
    }

    override fun shouldContinuePolling(result: Any?): Boolean {
        val pageData = result as DinePaymentStatusPageData?
        communicator.onPageDataFetched(pageData)
        // The communicator is notified first, even for null. Polling continues only when
        // pollRequired is exactly 1.
        val pollingRequired = pageData?.pollDataConfig?.pollRequired == 1
        return pollingRequired
    }

    interface PaymentStatusCommunicator {
        fun getRequestParams() : Map<String, String>
        fun onPageDataFetched(pageData: DinePaymentStatusPageData?)
    }
}
