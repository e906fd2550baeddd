/*
 * Sends page_success to JUMBO when a transaction page loads, with the source in var3 and the order
 * id in var4, and adds no SDK info.
 */
package com.application.zomato.lorneVio

import com.application.zomato.lorneVio.LorneVioTrackingHelper.dispatchTracking
import com.zomato.ui.lib.uitracking.TrackingData
import com.library.zomato.ordering.watch.TrackingDestination

class LorneVioTrackingHelperTrackTransactionPageLoadSuccessClosure(
    val source: String?,
    val orderId: String?,
    val trackingDataList: List<Any?>?
) : () -> Unit {

    override fun invoke() {
        val extraTrackingData = mutableMapOf<String, String?>().apply {
            // A null source becomes an empty string, while a null order id stays null.
            put("var3", source ?: "")
            put("var4", orderId)
        }

        trackingDataList?.filterIsInstance<TrackingData>()
            .dispatchTracking("page_success", extraTrackingData, TrackingDestination.JUMBO)
    }
}
