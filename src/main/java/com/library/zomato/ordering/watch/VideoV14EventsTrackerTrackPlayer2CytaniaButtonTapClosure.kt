/*
 * Sends a button tap with the Player2 TAP2 trigger to JUMBO and then CLEVERTAP, with only the
 * network type in the payload.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer2CytaniaButtonTapClosure(
    private val trackingDataList: List<TrackingData>?,
    private val clevertapDataList: List<TrackingData>?
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var6"] = VideoV14EventsTracker.getNetworkType()
        val tapEvent = VideoV14EventsTracker.Player2TrackingTrigger.TAP2
        // Both lists may be null and are handed to trackPlayer2Events as they are, so null
        // handling rests there.
        VideoV14EventsTracker.trackPlayer2Events(trackingDataList, tapEvent, tappingPayload, TrackingDestination.JUMBO)
        VideoV14EventsTracker.trackPlayer2Events(clevertapDataList, tapEvent, tappingPayload, TrackingDestination.CLEVERTAP)
    }
}
