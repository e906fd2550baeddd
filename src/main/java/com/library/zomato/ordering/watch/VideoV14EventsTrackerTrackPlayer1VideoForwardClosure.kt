/*
 * Records a DOUBLE_TAP event with the rounded seekbar position and the network type, sent to the
 * table sink only.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

class VideoV14EventsTrackerTrackPlayer1VideoForwardClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val trackingDataList: List<TrackingData>?,
) : () -> Unit {
    override fun invoke() {
        val trackingVariables = HashMap<String, Any>()
        // Integer division after adding 500 rounds to the nearest thousand, so a position of 2600
        // is sent as "3" and 2499 as "2".
        trackingVariables["var5"] =
            (((seekbarData?.position ?: 0) + 500) / 1000).toString() //position
        trackingVariables["var8"] = VideoV14EventsTracker.getNetworkType() //network type

        VideoV14EventsTracker.trackPlayer1Events(
            trackingDataList,
            Player1TrackingTrigger.DOUBLE_TAP,
            trackingVariables,
            TrackingDestination.JUMBO
        )
    }
}
