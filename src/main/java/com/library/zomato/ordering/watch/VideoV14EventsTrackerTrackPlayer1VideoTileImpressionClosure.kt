/*
 * Sends a tile impression with the IMPRESSION trigger to JUMBO only, carrying the page string
 * unchanged and the network type read when invoked.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer1VideoTileImpressionClosure(
    private val page: String,
    private val trackingDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var7"] = page
        tappingPayload["var8"] = VideoV14EventsTracker.getNetworkType()
        VideoV14EventsTracker.trackPlayer1Events(trackingDataList, Player1TrackingTrigger.IMPRESSION, tappingPayload, TrackingDestination.JUMBO)
    }
}
