/*
 * Sends the polling_finished tracking event to JUMBO when a cart payment poll ends. Amounts, ids,
 * polling time, retry count and the final poll result go into numbered var keys. addSdkInfo then
 * adds the SDK version before dispatchTracking sends the map.
 */
package com.application.zomato.lorneVio

import com.application.zomato.lorneVio.LorneVioTrackingHelper.addSdkInfo
import com.application.zomato.lorneVio.LorneVioTrackingHelper.dispatchTracking
import com.zomato.ui.lib.uitracking.TrackingData
import com.library.zomato.ordering.watch.TrackingDestination

class LorneVioTrackingHelperTrackCartPollingFinishedClosure(
    val tipAmount: String?,
    val paymentOrderId: String?,
    val inputAmount: String?,
    val finalAmount: String?,
    val onlineCart: Boolean,
    val pollingTime: Long,
    val pollingRetryCount: Int,
    val finalPollResult: String?,
    val sdkVersion: String?,
    val trackingDataList: List<Any?>?
) : () -> Unit {

    override fun invoke() {
        val extraTrackingData = mutableMapOf<String, String?>().apply {
            put("var3", tipAmount)
            put("var4", paymentOrderId)
            put("var6", inputAmount)
            put("var7", finalAmount)
            // The boolean is sent as the string 1 or 0.
            put("var10", if (onlineCart) "1" else "0")
            put("var12", pollingTime.toString())
            put("var13", pollingRetryCount.toString())
            put("var14", finalPollResult)
        }

        extraTrackingData.addSdkInfo(sdkVersion ?: "")

        // filterIsInstance drops nulls and items that are not TrackingData. A null list skips that
        // step, and dispatchTracking is then called on null.
        trackingDataList?.filterIsInstance<TrackingData>()
            .dispatchTracking("polling_finished", extraTrackingData, TrackingDestination.JUMBO)
    }
}
