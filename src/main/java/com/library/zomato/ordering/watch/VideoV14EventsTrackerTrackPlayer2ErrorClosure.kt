/*
 * Sends a Player2 error event with the ERROR trigger to JUMBO only; the payload holds just the
 * network type, read when the function is invoked.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer2ErrorClosure(
    private val trackingDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var6"] = VideoV14EventsTracker.getNetworkType()
        VideoV14EventsTracker.trackPlayer2Events(trackingDataList, VideoV14EventsTracker.Player2TrackingTrigger.ERROR, tappingPayload, TrackingDestination.JUMBO)
    }
}
