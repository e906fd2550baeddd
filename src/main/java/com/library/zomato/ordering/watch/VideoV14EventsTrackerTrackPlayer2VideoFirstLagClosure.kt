/*
 * Sends a first-lag warning with the Player2 WARNING trigger to JUMBO only, carrying the network
 * type, the raw lag time and the resolution string.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer2VideoFirstLagClosure(
    private val lagTime: Long,
    private val resolution: String,
    private val trackingDataList: List<TrackingData>?
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var6"] = VideoV14EventsTracker.getNetworkType()
        tappingPayload["var7"] = lagTime.toString()
        // resolution is passed unchanged, so its format is whatever the caller supplies.
        tappingPayload["var8"] = resolution
        val networkSlowTapEvent = VideoV14EventsTracker.Player2TrackingTrigger.WARNING
        VideoV14EventsTracker.trackPlayer2Events(trackingDataList, networkSlowTapEvent, tappingPayload, TrackingDestination.JUMBO)
    }
}
