package app.main.core.restaurant.analytics

import app.analytics2.AnalyticsEvent

/** Analytics of the restaurant page (the shopfront). */
object ShopfrontEventTracker {
    /** A tap on [element] of [page], sent as [eventName] with the element and page as its variables. */
    @JvmStatic
    fun trackTap(element: String, page: String, eventName: String = "tapped_$element") {
        AnalyticsEvent.builder()
            .setEventName(eventName)
            .setVariable1(element)
            .setVariable2(page)
            .send()
    }
}
