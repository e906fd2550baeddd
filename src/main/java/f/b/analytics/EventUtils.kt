/*
 * Sends one analytics event to CleverTap, Firebase, both or neither, depending on its two flags.
 * CleverTap receives every property as a name-value pair. Firebase receives only the values,
 * placed into numbered slots in list order. Both trackers get the event name with the "faw_"
 * prefix.
 */
package f.b.analytics

import app.analytics2.AnalyticsEvent
import app.analytics5.CleverTapTracker
import com.zomato.commons.common.CleverTapEvent

/**
 * Adds "faw_" only when it is missing, so "faw_x" stays as it is and "x" becomes "faw_x".
 */
fun prefixedEventName(event: FwAnalyticsEvent): String {
    return if (!event.eventName.startsWith("faw_")) "faw_${event.eventName}" else event.eventName
}

fun dispatchEvent(fwAnalyticsEvent: FwAnalyticsEvent) {
    // The two flags are checked independently, so an event with both false is built but never sent
    // anywhere.
    if(fwAnalyticsEvent.sendToCleverTap) {
        CleverTapTracker.trackEvent(CleverTapEvent(prefixedEventName(fwAnalyticsEvent), 0.0, 0.0, 0)
            .apply { fwAnalyticsEvent.properties?.forEach { this.putProperty(it?.propertyName, it?.value) } })
    }
    if(fwAnalyticsEvent.sendToFirebase) {
        AnalyticsEvent.builder().let { builder ->
            builder.eventName = prefixedEventName(fwAnalyticsEvent)
            val args = fwAnalyticsEvent.properties

            //1) assign the first 6 arguments explicitly:
            builder.variable1 = args?.getOrNull(0)?.value?.toString()
            builder.variable2 = args?.getOrNull(1)?.value?.toString()
            builder.variable3 = args?.getOrNull(2)?.value?.toString()
            builder.variable4 = args?.getOrNull(3)?.value?.toString()
            builder.variable5 = args?.getOrNull(4)?.value?.toString()
            builder.variable6 = args?.getOrNull(5)?.value?.toString()

            //2) for any more,call builder.putVariable(index, value)
            if ((args?.size ?: 0) > 6) {
                // The property at list index n goes to slot n+1. With 8 properties, indices 6 and
                // 7 go to putVariable(7) and putVariable(8).
                args?.let { list ->
                    list.subList(6, list.size).forEachIndexed { idx, _ ->
                        builder.putVariable(
                            idx + 7 , list.getOrNull(idx + 6)?.value?.toString()
                        )
                    }
                }
            }

            builder.send()
        }
    }
}
