package core.app.events.logs

import app.analytics2.AnalyticsEvent

/**
 * Order placement events: a builder names the event and its two values, and send() hands it to the
 * analytics tracker.
 */
object OrderEventTracker {

    fun builder(): Builder = Builder()

    class Builder {
        var eventName: String = ""
        var primaryValue: String? = null
        var secondaryValue: String? = null

        fun send() {
            val event = AnalyticsEvent.builder()
            event.eventName = eventName
            event.variable1 = primaryValue ?: ""
            event.variable2 = secondaryValue ?: ""
            event.send()
        }
    }
}
