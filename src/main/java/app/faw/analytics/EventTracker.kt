package app.faw.analytics

import app.analytics2.AnalyticsEvent

/**
 * Analytics for the food-at-work phone linking: each call sends one event whose variables are the
 * source or phone number and the flag, in the order given.
 */
object EventTracker {

    /** The tracker, as its callers name it. */
    val instance: EventTracker get() = this

    /** Without a flag, the event's second variable is "0". */
    @JvmStatic
    @JvmOverloads
    fun trackSource(eventName: String, source: String?, flag: Boolean = false) {
        AnalyticsEvent.builder()
            .setEventName(eventName)
            .setVariable1(source.orEmpty())
            .setVariable2(if (flag) "1" else "0")
            .send()
    }

    @JvmStatic
    fun trackEnteredPhoneNumber(eventName: String, phoneNumber: String?, flag: Boolean) {
        AnalyticsEvent.builder()
            .setEventName(eventName)
            .setVariable1(phoneNumber.orEmpty())
            .setVariable2(if (flag) "1" else "0")
            .send()
    }
}
