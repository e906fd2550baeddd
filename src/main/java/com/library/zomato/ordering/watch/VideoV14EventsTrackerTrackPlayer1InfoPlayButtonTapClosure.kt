/*
 * Sends a TAP event whose only variable is the network type, to the table sink and to CleverTap,
 * each from its own entry list.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

class VideoV14EventsTrackerTrackPlayer1InfoPlayButtonTapClosure(
    private val trackingDataList: List<TrackingData>?,
    private val clevertapDataList: List<TrackingData>?,
) : () -> Unit {
    override fun invoke() {
        val trackingVariables = HashMap<String, Any>()
        // Read when invoke runs, not when the closure is built, so it reflects the connection at
        // send time.
        trackingVariables["var8"] = VideoV14EventsTracker.getNetworkType() //network type

        VideoV14EventsTracker.trackPlayer1Events(
            trackingDataList,
            Player1TrackingTrigger.TAP,
            trackingVariables,
            TrackingDestination.JUMBO
        )

        VideoV14EventsTracker.trackPlayer1Events(
            clevertapDataList,
            Player1TrackingTrigger.TAP,
            trackingVariables,
            TrackingDestination.CLEVERTAP
        )
    }
}
