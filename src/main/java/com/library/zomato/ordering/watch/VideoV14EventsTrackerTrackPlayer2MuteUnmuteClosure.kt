/*
 * Sends a mute or unmute tap with the Player2 TAP trigger to JUMBO and then CLEVERTAP, recording
 * the network type, the rounded position and the current sound state.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer2MuteUnmuteClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val trackingDataList: List<TrackingData>?,
    private val clevertapDataList: List<TrackingData>?
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        // In Player2 payloads the network type sits in var6, whereas Player1 payloads use var8.
        tappingPayload["var6"] = VideoV14EventsTracker.getNetworkType()
        tappingPayload["var7"] = (((seekbarData?.position ?: 0L) + 500) / 1000).toString() // adding 500 rounds to the nearest second
        // Sound state is read from VideoPreferences when invoked, not when constructed, so the
        // label reflects whatever the preference holds at that moment.
        tappingPayload["var8"] = if (VideoPreferences.isSoundEnabled) "unmute" else "mute"
        val tapTrigger = VideoV14EventsTracker.Player2TrackingTrigger.TAP
        VideoV14EventsTracker.trackPlayer2Events(trackingDataList, tapTrigger, tappingPayload, TrackingDestination.JUMBO)
        VideoV14EventsTracker.trackPlayer2Events(clevertapDataList, tapTrigger, tappingPayload, TrackingDestination.CLEVERTAP)
    }
}
