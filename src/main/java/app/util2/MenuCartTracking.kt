package app.util2

import app.location.TrackingDispatcher
import f.b.b.a.tracking.TrackingHolder

/**
 * Menu and cart taps on server-tracked elements (such as the pro membership CTA): the element's
 * tracking data is sent for the trigger, with any extra values.
 */
object MenuCartTracking {

    fun track(trackingHolder: TrackingHolder?, trigger: String, extraParams: Map<String, String>? = null) {
        TrackingDispatcher.trackEvents(trackingHolder ?: return, trigger, extraParams ?: emptyMap())
    }
}
