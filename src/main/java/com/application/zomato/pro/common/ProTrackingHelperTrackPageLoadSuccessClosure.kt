/*
 * Sends a page_success tracking event with no extra variables when a holder is present; with a
 * null holder it does nothing.
 */
package com.application.zomato.pro.common

import app.location.TrackingDispatcher
import f.b.b.a.tracking.TrackingHolder

class ProTrackingHelperTrackPageLoadSuccessClosure(private val trackingDataProvider: TrackingHolder?) : () -> Unit {
    override fun invoke() {
        trackingDataProvider?.let {
            TrackingDispatcher.trackEvents(it, "page_success")
        }
    }
}
