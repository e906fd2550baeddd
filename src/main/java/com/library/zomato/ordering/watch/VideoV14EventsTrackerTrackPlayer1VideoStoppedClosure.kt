/*
 * Sends a stopped event with the EVENT2 trigger to JUMBO only, combining the rounded playback
 * position with the watch time and the average bitrate.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer1VideoStoppedClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val watchTime: Long,
    private val averageBitRate: Long,
    private val trackingDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var5"] = (((seekbarData?.position ?: 0L) + 500) / 1000).toString() // adding 500 rounds to the nearest second
        // Unlike the position, watchTime and averageBitRate are sent as raw Long values with no
        // unit conversion or rounding.
        tappingPayload["var7"] = watchTime.toString()
        tappingPayload["var8"] = VideoV14EventsTracker.getNetworkType()
        tappingPayload["var9"] = averageBitRate.toString()
        VideoV14EventsTracker.trackPlayer1Events(trackingDataList, Player1TrackingTrigger.EVENT2, tappingPayload, TrackingDestination.JUMBO)
    }
}
