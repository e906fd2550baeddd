/*
 * Polls the cart API for a payment's status. Each call sends the order ID, status, tracking ID,
 * the current poll count and the fixed tag "GALVOTRO". Polling goes on while the reply's status is
 * "pending", and the reply's poll interval sets the wait before the next call.
 */
package com.application.zomato.galvotro.cartpaymentsdk.helpers

import galvotro.cart.network.CartApi
import f.c.a.a.a.a.models.GalvotroPaymentStatusResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit

class GalvotroPaymentStatusPoller(private val orderID: String, private val status: String, private val trackingId: String?) :
    LifecycleAwarePoller<GalvotroPaymentStatusResponse>() {
    private val paymentApi: CartApi = RetrofitHelper.createService(CartApi::class.java)
    private var pollCount = 0

    companion object {
        private const val PENDING = "pending"
    }

    override suspend fun doWork(): GalvotroPaymentStatusResponse? {
        return paymentApi.postPaymentStatus(orderID, status, trackingId, pollCount, "GALVOTRO")
    }

    override fun shouldContinuePolling(response: GalvotroPaymentStatusResponse?): Boolean {
        // pollCount takes the server's retryCount, or 4 when the reply or its retryCount is null,
        // and the next doWork call sends it.
        pollCount = response?.response?.retryCount ?: 4
        return response?.response?.status == PENDING
    }

    override fun nextIntervalDelayInMillis(response: GalvotroPaymentStatusResponse?): Long {
        pollCount = response?.response?.retryCount ?: 4
        // pollInterval is in seconds, so 3 becomes 3000 ms, and a missing value gives a zero
        // delay.
        return TimeUnit.SECONDS.toMillis((response?.response?.pollInterval ?: 0).toLong())
    }
}
