/*
 * Sends a tap tracking event that carries the given code as var6.
 */
package com.application.zomato.pro.common

import app.location.TrackingDispatcher
import f.b.b.a.tracking.TrackingHolder

class ProTrackingHelperTrackActivationSheetButtonTapClosure(private val trackingDataProvider: TrackingHolder?, private val code: String) : () -> Unit {
    override fun invoke() {
        // A null holder makes the call a no-op, so nothing is sent.
        trackingDataProvider?.let {
            TrackingDispatcher.trackEvents(it, "tap", mapOf("var6" to code))
        }
    }
}
