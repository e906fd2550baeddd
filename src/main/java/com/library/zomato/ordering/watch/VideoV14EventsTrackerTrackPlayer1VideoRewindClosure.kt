/*
 * Sends a rewind event with the DOUBLE_TAP2 trigger to JUMBO only, carrying the playback position
 * in whole seconds and the network type read when invoked.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer1VideoRewindClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val trackingDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        // A null seekbarData reports 0; e.g. 2499 ms gives 2 and 2500 ms gives 3.
        tappingPayload["var5"] = (((seekbarData?.position ?: 0L) + 500) / 1000).toString() // adding 500 rounds to the nearest second
        tappingPayload["var8"] = VideoV14EventsTracker.getNetworkType()
        VideoV14EventsTracker.trackPlayer1Events(trackingDataList, Player1TrackingTrigger.DOUBLE_TAP2, tappingPayload, TrackingDestination.JUMBO)
    }
}
