/*
 * Adapts the payments bridge's tracking callback to the app's analytics pipeline. The bridge reads
 * trackingMethod and calls it with seven nullable strings, and track copies them into a new
 * analytics event that it sends at once.
 */
package com.zomato.library.paymentskit

import app.analytics2.AnalyticsEvent
import payments.zomato.clientbridge.PaymentsTracker

object PaymentTrackingHelper : PaymentsTracker {
    /**
     * Each read returns a reference to track. Its seven parameters must stay in the same order as
     * this function type, or values land in the wrong analytics variables.
     */
    override val trackingMethod: ((String?, String?, String?, String?, String?, String?, String?) -> Unit)?
        get() = ::track

    fun track(
        eventName: String?,
        action: String?,
        label: String?,
        cta: String?,
        orderId: String?,
        serviceType: String?,
        sdkVersion: String?
    ) {
        val analyticsEventBuilder = AnalyticsEvent.builder()
        analyticsEventBuilder.eventName = eventName
        analyticsEventBuilder.variable1 = action
        analyticsEventBuilder.variable2 = label
        analyticsEventBuilder.variable3 = cta
        analyticsEventBuilder.variable4 = orderId
        analyticsEventBuilder.variable5 = serviceType
        analyticsEventBuilder.variable6 = sdkVersion
        analyticsEventBuilder.send()
    }

}
