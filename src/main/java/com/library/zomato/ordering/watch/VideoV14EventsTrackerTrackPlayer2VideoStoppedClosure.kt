/*
 * Holds the seekbar data, watch time and average bit rate of a stopped video. When invoked, it
 * sends them with the network type as string extras under the EVENT2 trigger to JUMBO.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

/**
 * Fired when video stops.
 */
class VideoV14EventsTrackerTrackPlayer2VideoStoppedClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val watchTime: Long,
    private val averageBitRate: Long,
    private val trackingDataList: List<TrackingData>?
) : () -> Unit {
  override operator fun invoke() {
    // A null seekbar counts as position 0. For example, 1499 ms gives (1499+500)/1000 = 1, and
    // 1500 ms gives 2.
    val extraMap: Map<String, String> =
        hashMapOf(
            "var6" to VideoV14EventsTracker.getNetworkType(),
            // Seekbar position rounded to whole seconds
            "var7" to ((seekbarData?.position ?: 0L) + 500).div(1000).toString(),
            "var8" to watchTime.toString(),
            "var9" to averageBitRate.toString()
        )
    VideoV14EventsTracker.trackPlayer2Events(
        trackingDataList,
        VideoV14EventsTracker.Player2TrackingTrigger.EVENT2,
        extraMap,
        TrackingDestination.JUMBO
    )
  }
}
