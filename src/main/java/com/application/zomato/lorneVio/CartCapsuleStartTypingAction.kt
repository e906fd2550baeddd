/*
 * Reports that typing began in the cart capsule: invoking builds the amount, online-flag, location
 * and SDK-version fields and passes them with the key "start_typing" to
 * TrackingDispatcher.trackEvents instead of dispatchTracking.
 */
package com.application.zomato.lorneVio

import f.b.b.a.tracking.TrackingHolder
import app.location.TrackingDispatcher
import com.application.zomato.lorneVio.LorneVioTrackingHelper.addSdkInfo

class CartCapsuleStartTypingAction(
    private val inputAmount: String,
    private val finalAmount: String,
    private val onlineCart: Boolean,
    private val sdkVersion: String,
    private val trackingDataProvider: TrackingHolder?
) : () -> Unit {
    override fun invoke() {
        track()
    }

    private fun track() {
        val commonData = LinkedHashMap<String, String?>().apply {
            this["var6"] = inputAmount
            this["var7"] = finalAmount
            this["var10"] = if (onlineCart) "1" else "0"

            addSdkInfo(sdkVersion)
        }

        // With no tracking holder the map is still built, but nothing is sent.
        trackingDataProvider?.let {
            TrackingDispatcher.trackEvents(
                it, "start_typing", commonData
            )
        }
    }
}
