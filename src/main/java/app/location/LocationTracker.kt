package app.location

import app.analytics.AnalyticsTracker

/**
 * Reports the start of a location-search session; the session id goes to slot 4, as in the
 * location flow's other events, and the page the search was opened from to slot 5.
 */
object LocationTracker {
    private const val sessionStartedEvent = "SearchLocationSessionStarted"

    @JvmStatic
    fun trackSession(originPage: String, sessionId: String?) {
        val event = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = sessionStartedEvent
                variable4 = sessionId
                putVariable(5, originPage)
            }.build()
        AnalyticsTracker.trackEvent(event, "")
    }
}
