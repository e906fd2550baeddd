/*
 * Fetches a payment token synchronously through the stored payment API, caches it in
 * PaymentTokenStore and returns it. Failures are reported as a PaymentSDKTokenError analytics
 * event instead of being thrown.
 */
package com.zomato.library.paymentskit.utils

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.payments.kit.model.PaymentTokenResponse
import app.payment.token.PaymentTokenStore
import payments.zomato.clientbridge.TokenFetcher

object PaymentTokenFetcher : TokenFetcher() {

    /**
     * Blocks on execute(), so it runs off the main thread. It returns an empty string, never null,
     * when the body or token is missing or the call throws; if it throws, the cached token is left
     * unchanged.
     */
    override fun doInBackground(): String? {
        var token: String? = null
        try {
            val response: PaymentTokenResponse? =
                PaymentTokenStore.paymentApi.fetchToken().execute().body()
            token = response?.response?.token
            PaymentTokenStore.token = token ?: ""
        } catch (e: Exception) {
            val analyticsEventBuilder = AnalyticsEvent.builder()
            analyticsEventBuilder.eventName = "PaymentSDKTokenError"
            analyticsEventBuilder.variable1 = e.message ?: ""
            AnalyticsTracker.trackEvent(analyticsEventBuilder.build(), "")
        }
        return token ?: ""
    }

}
