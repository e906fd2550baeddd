/*
 * Builds the variables for a TAP2 event from the seekbar position and network type, and sends the
 * event to the table sink and then to CleverTap, each from its own entry list.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

class VideoV14EventsTrackerTrackPlayer1BrowseButtonTapClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val trackingDataList: List<TrackingData>?,
    private val clevertapDataList: List<TrackingData>?,
) : () -> Unit {
    override fun invoke() {
        val trackingVariables = HashMap<String, Any>()
        // Adding 500 before the integer division by 1000 rounds to the nearest thousand: 1499
        // gives "1", 1500 gives "2", and a null seekbar gives "0".
        trackingVariables["var5"] =
            (((seekbarData?.position ?: 0) + 500) / 1000).toString() //position
        trackingVariables["var8"] = VideoV14EventsTracker.getNetworkType() //network type

        VideoV14EventsTracker.trackPlayer1Events(
            trackingDataList,
            Player1TrackingTrigger.TAP2,
            trackingVariables,
            TrackingDestination.JUMBO
        )

        // This pass also accepts entries without a table name, and the variables built above are
        // not sent to CleverTap.
        VideoV14EventsTracker.trackPlayer1Events(
            clevertapDataList,
            Player1TrackingTrigger.TAP2,
            trackingVariables,
            TrackingDestination.CLEVERTAP
        )
    }
}
