/*
 * Sends the tap5 tracking event to JUMBO for a cart pay retry. The map is built like the polling
 * event's, but var4 holds the payment category and there are no polling fields.
 */
package com.application.zomato.lorneVio

import com.application.zomato.lorneVio.LorneVioTrackingHelper.addSdkInfo
import com.application.zomato.lorneVio.LorneVioTrackingHelper.dispatchTracking
import com.zomato.ui.lib.uitracking.TrackingData
import com.library.zomato.ordering.watch.TrackingDestination

class LorneVioTrackingHelperTrackCartRetryPayAttemptClosure(
    val tipAmount: String?,
    val paymentCategory: String?,
    val inputAmount: String?,
    val finalAmount: String?,
    val onlineCart: Boolean,
    val sdkVersion: String?,
    val trackingDataList: List<Any?>?
) : () -> Unit {

    override fun invoke() {
        val extraTrackingData = mutableMapOf<String, String?>().apply {
            put("var3", tipAmount)
            put("var4", paymentCategory)
            put("var6", inputAmount)
            put("var7", finalAmount)
            put("var10", if (onlineCart) "1" else "0")
        }

        // A null SDK version is passed to addSdkInfo as an empty string.
        extraTrackingData.addSdkInfo(sdkVersion ?: "")

        // A null list still reaches dispatchTracking, as a null receiver.
        trackingDataList?.filterIsInstance<TrackingData>()
            .dispatchTracking("tap5", extraTrackingData, TrackingDestination.JUMBO)
    }
}
