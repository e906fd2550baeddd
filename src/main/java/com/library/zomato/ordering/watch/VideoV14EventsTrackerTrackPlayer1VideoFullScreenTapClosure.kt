/*
 * Sends a TAP6 event with the rounded seekbar position and the network type to the table sink
 * only; no CleverTap list is taken.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

class VideoV14EventsTrackerTrackPlayer1VideoFullScreenTapClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val trackingDataList: List<TrackingData>?
) : () -> Unit {
    override fun invoke() {
        val trackingVariables = HashMap<String, Any>()
        // Adding 500 then dividing by 1000 rounds half up: 999 gives "1", 499 gives "0", and a
        // null seekbar gives "0".
        trackingVariables["var5"] =
            (((seekbarData?.position ?: 0) + 500) / 1000).toString() //position
        trackingVariables["var8"] = VideoV14EventsTracker.getNetworkType() //network type

        VideoV14EventsTracker.trackPlayer1Events(
            trackingDataList,
            Player1TrackingTrigger.TAP6,
            trackingVariables,
            TrackingDestination.JUMBO
        )

    }
}
