package app.notifications.helper

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent

/**
 * Records which source (a worker tag or job source) started the device-token work.
 */
object TrackHelper {
    @JvmStatic
    fun track(source: String) {
        val event = AnalyticsEvent.builder()
        event.eventName = "DeviceTokenWorkStarted"
        event.variable1 = source
        AnalyticsTracker.trackEvent(event.build(), "")
    }
}
