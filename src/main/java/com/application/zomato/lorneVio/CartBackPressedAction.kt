/*
 * Reports a back press on the cart: each invoke builds a fresh field map and dispatches it to
 * Jumbo under the key "tap1" through dispatchTracking.
 */
package com.application.zomato.lorneVio

import com.application.zomato.lorneVio.LorneVioTrackingHelper.addSdkInfo
import com.application.zomato.lorneVio.LorneVioTrackingHelper.dispatchTracking
import com.library.zomato.ordering.watch.TrackingDestination
import com.zomato.ui.lib.uitracking.TrackingData

class CartBackPressedAction(
    private val inputAmount: String,
    private val finalAmount: String,
    private val onlineCart: Boolean,
    private val sdkVersion: String,
    private val trackingDataList: List<TrackingData>?
) : () -> Unit {
    override fun invoke() {
        track()
    }

    private fun track() {
        val commonData = LinkedHashMap<String, String?>().apply {
            this["var6"] = inputAmount
            this["var7"] = finalAmount
            this["var10"] = if (onlineCart) "1" else "0"

            // Adds var8 and var9 from the current location and var15 from sdkVersion; a null
            // trackingDataList makes the dispatch do nothing.
            addSdkInfo(sdkVersion)
        }

        trackingDataList.dispatchTracking(
            "tap1",
            commonData,
            TrackingDestination.JUMBO
        )
    }
}
