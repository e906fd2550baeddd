/*
 * Sends a total-lag event with the EVENT1 trigger to JUMBO only, pairing the rounded playback
 * position with the lag time.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer1VideoTotalLagClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val lagTime: Long,
    private val trackingDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var5"] = (((seekbarData?.position ?: 0L) + 500) / 1000).toString() // adding 500 rounds to the nearest second
        // lagTime goes out as its raw Long, while the position is turned from milliseconds into
        // seconds; e.g. position 3600 and lagTime 800 give 4 and 800.
        tappingPayload["var6"] = lagTime.toString()
        tappingPayload["var8"] = VideoV14EventsTracker.getNetworkType()
        VideoV14EventsTracker.trackPlayer1Events(trackingDataList, Player1TrackingTrigger.EVENT1, tappingPayload, TrackingDestination.JUMBO)
    }
}
