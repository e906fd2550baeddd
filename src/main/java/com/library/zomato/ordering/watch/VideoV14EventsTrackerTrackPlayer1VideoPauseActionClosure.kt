/*
 * Sends a TAP5 event for a pause, carrying the position, whether the pause was automatic, the
 * sound state and the network type. It goes to the table sink and to CleverTap, each from its own
 * entry list.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.uitracking.TrackingData

class VideoV14EventsTrackerTrackPlayer1VideoPauseActionClosure(
    private val currentDuration: Long,
    private val auto: Boolean,
    private val trackingDataList: List<TrackingData>?,
    private val clevertapDataList: List<TrackingData>?
) : () -> Unit {
    override fun invoke() {
        val trackingVariables = HashMap<String, Any>()
        // Unlike the seekbar-based closures, the duration is sent as is, without rounding.
        trackingVariables["var5"] = currentDuration.toString() //position
        trackingVariables["var6"] = if (auto) "auto" else "manual" //auto pause/ manual pause
        // VideoPreferences is read when invoke runs, so the sound state sent is the one at that
        // moment.
        trackingVariables["var7"] =
            if (VideoPreferences.isSoundEnabled) "unmute" else "mute" // sound play/mute
        trackingVariables["var8"] = VideoV14EventsTracker.getNetworkType() //network type

        VideoV14EventsTracker.trackPlayer1Events(
            trackingDataList,
            Player1TrackingTrigger.TAP5,
            trackingVariables,
            TrackingDestination.JUMBO
        )

        // Same TAP5 trigger, but CleverTap receives only each entry's payloads, not these
        // variables.
        VideoV14EventsTracker.trackPlayer1Events(
            clevertapDataList,
            Player1TrackingTrigger.TAP5,
            trackingVariables,
            TrackingDestination.CLEVERTAP
        )

    }
}
