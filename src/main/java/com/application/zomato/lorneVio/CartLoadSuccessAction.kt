/*
 * Reports a successful cart load with the key "page_success" through
 * TrackingDispatcher.trackEvents; invoking builds one field map from the cart type, source,
 * previous search id, location timestamp, location and SDK version.
 */
package com.application.zomato.lorneVio

import f.b.b.a.tracking.TrackingHolder
import app.location.core.LocationController
import app.location.TrackingDispatcher
import com.application.zomato.lorneVio.LorneVioTrackingHelper.addSdkInfo

class CartLoadSuccessAction(
    private val onlineCart: Boolean,
    private val source: String?,
    private val previousSearchId: String?,
    private val sdkVersion: String,
    private val trackingDataProvider: TrackingHolder?
) : () -> Unit {
    override fun invoke() {
        track()
    }

    private fun track() {
        val commonData = LinkedHashMap<String, String?>().apply {
            // Online carts omit var3 entirely; for offline ones a null or empty source is sent as
            // "", so source = null gives var3 = "".
            if (!onlineCart) {
                this["var3"] = source.takeIf { !it.isNullOrEmpty() }
                    ?: ""
            }
            this["var10"] = if (onlineCart) "1" else "0"
            this["var11"] = previousSearchId
            this["var12"] =
                LocationController.instance.locationTimestamp.toString()

            addSdkInfo(sdkVersion)
        }

        trackingDataProvider?.let {
            TrackingDispatcher.trackEvents(
                it, "page_success", commonData
            )
        }
    }
}
