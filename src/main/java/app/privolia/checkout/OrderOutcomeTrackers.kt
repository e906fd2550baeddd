package app.privolia.checkout

import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty

/** Tracks that an order was not processed (creating it or its status failed); run on the cart's executor. */
object OrderFailureTracker : Runnable {
    override fun run() {
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.ORDER_NOT_PROCESSED.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = true
        event.track(listOf(FwEventProperty.create(FwEventProperties.TIMESTAMP, System.currentTimeMillis().toString())))
    }
}

/** Tracks that an order's status came back processed; run on the cart's executor. */
object OrderSuccessTracker : Runnable {
    override fun run() {
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.ORDER_PROCESSED.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = true
        event.track(listOf(FwEventProperty.create(FwEventProperties.TIMESTAMP, System.currentTimeMillis().toString())))
    }
}
