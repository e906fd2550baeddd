package app.tracking

import app.location.TrackingDispatcher
import f.b.b.a.tracking.TrackingHolder

/**
 * The feedback page's own events (page_success, page_dismiss): sent through the page response's
 * tracking lists for that trigger, with the page's values (var1..var9) added.
 */
object FeedbackPageTracker {

    @JvmStatic
    fun trackPageEvent(tracking: TrackingHolder, trigger: String, params: Map<String, Any>) {
        TrackingDispatcher.trackEvents(tracking, trigger, params)
    }
}
