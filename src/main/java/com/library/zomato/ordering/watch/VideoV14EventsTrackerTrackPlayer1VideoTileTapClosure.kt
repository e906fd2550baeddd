/*
 * Sends a tile tap with the TAP trigger, first to JUMBO and then to CLEVERTAP, each with its own
 * list but one shared payload of page and network type.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer1VideoTileTapClosure(
    private val page: String,
    private val trackingDataList: List<TrackingData>,
    private val clevertapDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var7"] = page
        tappingPayload["var8"] = VideoV14EventsTracker.getNetworkType()
        // Holding the trigger in one value keeps both destinations on the same event.
        val tapEvent = Player1TrackingTrigger.TAP
        VideoV14EventsTracker.trackPlayer1Events(trackingDataList, tapEvent, tappingPayload, TrackingDestination.JUMBO)
        VideoV14EventsTracker.trackPlayer1Events(clevertapDataList, tapEvent, tappingPayload, TrackingDestination.CLEVERTAP)
    }
}
