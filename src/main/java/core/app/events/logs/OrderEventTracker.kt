package core.app.events.logs

import app.analytics2.AnalyticsEvent
import app.analytics4.AnalyticsHelper
import app.analytics5.ZAnalyticEvent
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/**
 * Order placement events: a builder names the event and its two values, and send() hands it to the
 * analytics tracker; trackEvent sends a ready event with the restaurant and the ordered items.
 */
object OrderEventTracker {

    fun trackEvent(event: ZAnalyticEvent, restaurant: RestaurantCompact?, items: List<Map<String, Any?>>?) {
        restaurant?.let { event.eventData.putAll(AnalyticsHelper.buildRestaurantParams(it)) }
        items?.let { event.eventData["items"] = it }
        AnalyticsHelper.addDeviceInfo(event)
    }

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
