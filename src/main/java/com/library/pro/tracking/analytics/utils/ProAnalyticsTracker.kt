package com.library.pro.tracking.analytics.utils

import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder

/** Analytics of the pro screens. */
object ProAnalyticsTracker {

    /**
     * Sends the tap on [trackingHolder] (a button that carries its tracking data) through
     * [handler]; nothing for null or for an item that turns click tracking off.
     */
    @JvmStatic
    fun trackProAnalyticsEvent(handler: TrackingHandler, trackingHolder: TrackingHolder?) {
        if (trackingHolder == null || trackingHolder.disableClickTracking()) return
        handler.trackOrder(trackingHolder)
    }
}
