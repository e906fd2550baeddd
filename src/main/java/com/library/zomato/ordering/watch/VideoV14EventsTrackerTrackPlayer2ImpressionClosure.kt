/*
 * Sends a Player2 impression with the IMPRESSION trigger to JUMBO only, with the network type as
 * the sole payload value; a null list is passed through unchanged.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer2ImpressionClosure(
    private val trackingDataList: List<TrackingData>?
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var6"] = VideoV14EventsTracker.getNetworkType()
        VideoV14EventsTracker.trackPlayer2Events(trackingDataList, VideoV14EventsTracker.Player2TrackingTrigger.IMPRESSION, tappingPayload, TrackingDestination.JUMBO)
    }
}
