/*
 * Polls the payment status of one order through OrderApi. Each response's retry count is fed into
 * the next request, and its poll interval sets the delay. Polling continues while the response
 * reports a positive retry count.
 */
package com.library.zomato.ordering.menucart.repo

import app.cart.OrderApi
import com.library.zomato.ordering.data.GetOrderStatusPayment
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit

class OrderStatusPoller(private val orderID: String, private val source: String?) : LifecycleAwarePoller<GetOrderStatusPayment>() {
    companion object {
        private val api: OrderApi = RetrofitHelper.createService(OrderApi::class.java)
    }

    private var lastRetryCount : Int? = null

    override suspend fun doWork(): GetOrderStatusPayment? {
        // The first request after onPollerStarted sends a null retry count; each later request
        // sends the previous response's count as text.
        val res = api.getPaymentStatus(orderID, lastRetryCount?.toString(), source)?.response
        lastRetryCount = res?.retryCount
        return res
    }

    override fun nextIntervalDelayInMillis(pollResponse: GetOrderStatusPayment?) : Long?{
        // pollInterval is in seconds, so 3 becomes 3000 ms; a missing response or interval gives
        // 0.
        return TimeUnit.MILLISECONDS.convert(pollResponse?.pollInterval?.toLong() ?: 0L, TimeUnit.SECONDS)
    }

    override fun onPollerReStarted(pollResponse: GetOrderStatusPayment?) {
        super.onPollerReStarted(pollResponse)
        // Status message is built but not used further
        "OrderId = " + orderID + " Poll Interval " + pollResponse?.pollInterval + " Current Retry Count " + pollResponse?.retryCount
    }

    override fun onPollerStarted() {
        lastRetryCount = null
    }

    override fun shouldContinuePolling(pollResponse: GetOrderStatusPayment?): Boolean {
        // A null response, or a null or zero retry count, stops polling.
        return (pollResponse?.retryCount ?: 0) > 0
    }
}
