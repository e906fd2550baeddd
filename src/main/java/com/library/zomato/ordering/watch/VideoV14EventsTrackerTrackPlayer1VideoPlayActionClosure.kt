/*
 * Builds a play-action analytics payload and sends it with the TAP4 trigger to JUMBO and then
 * CLEVERTAP, each with its own tracking list. As a no-argument function, it fixes the captured
 * values at construction but reads the network type and sound preference only when invoked.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer1VideoPlayActionClosure(
    private val currentDuration: Long,
    private val auto: Boolean,
    private val trackingDataList: List<TrackingData>,
    private val clevertapDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var5"] = currentDuration.toString()
        tappingPayload["var6"] = if (auto) "auto" else "manual"
        tappingPayload["var7"] = if (VideoPreferences.isSoundEnabled) "unmute" else "mute"
        tappingPayload["var8"] = VideoV14EventsTracker.getNetworkType()
        val tapTrigger = Player1TrackingTrigger.TAP4
        VideoV14EventsTracker.trackPlayer1Events(trackingDataList, tapTrigger, tappingPayload, TrackingDestination.JUMBO)
        VideoV14EventsTracker.trackPlayer1Events(clevertapDataList, tapTrigger, tappingPayload, TrackingDestination.CLEVERTAP)
    }
}
