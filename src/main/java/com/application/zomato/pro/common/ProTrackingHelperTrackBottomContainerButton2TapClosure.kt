/*
 * Sends a tap2 tracking event with the login state as var5; the first bottom-container button uses
 * tap instead.
 */
package com.application.zomato.pro.common

import app.bridge.AppUtils
import app.location.TrackingDispatcher
import f.b.b.a.tracking.TrackingHolder

class ProTrackingHelperTrackBottomContainerButton2TapClosure(private val trackingDataProvider: TrackingHolder?) : () -> Unit {
    override fun invoke() {
        // With a null holder nothing is tracked.
        trackingDataProvider?.let {
            TrackingDispatcher.trackEvents(it, "tap2", mapOf("var5" to AppUtils.isLoggedIn().toString()))
        }
    }
}
