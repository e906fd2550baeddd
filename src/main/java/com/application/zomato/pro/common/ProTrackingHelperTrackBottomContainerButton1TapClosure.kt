/*
 * Sends a tap tracking event that records the user's login state.
 */
package com.application.zomato.pro.common

import app.bridge.AppUtils
import app.location.TrackingDispatcher
import f.b.b.a.tracking.TrackingHolder

class ProTrackingHelperTrackBottomContainerButton1TapClosure(private val trackingDataProvider: TrackingHolder?) : () -> Unit {
    override fun invoke() {
        trackingDataProvider?.let {
            // Login state is read each time the closure runs, not when it is built, and goes out
            // as the string true or false.
            TrackingDispatcher.trackEvents(it, "tap", mapOf("var5" to AppUtils.isLoggedIn().toString()))
        }
    }
}
