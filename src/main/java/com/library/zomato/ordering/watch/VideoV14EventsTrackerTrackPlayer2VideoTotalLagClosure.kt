/*
 * Holds a lag time. When invoked, it reports that time with the current network type as string
 * extras under the EVENT1 trigger to the JUMBO destination.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

/**
 * Fired with the total time of lag the user experienced.
 */
class VideoV14EventsTrackerTrackPlayer2VideoTotalLagClosure(
    private val lagTime: Long,
    private val trackingDataList: List<TrackingData>?
) : () -> Unit {
  override operator fun invoke() {
    // The lag time is sent through toString unchanged, with no unit conversion.
    val extraMap: Map<String, String> =
        hashMapOf(
            "var6" to VideoV14EventsTracker.getNetworkType(),
            "var7" to lagTime.toString()
        )

    VideoV14EventsTracker.trackPlayer2Events(
        trackingDataList,
        VideoV14EventsTracker.Player2TrackingTrigger.EVENT1,
        extraMap,
        TrackingDestination.JUMBO
    )
  }
}
