/*
 * Sends a SHARE event carrying the share platform and network type, first to the table sink and
 * then to CleverTap.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

class VideoV14EventsTrackerTrackPlayer1InfoCollectionShareClosure(
    private val platform: String,
    private val trackingDataList: List<TrackingData>?,
    private val clevertapDataList: List<TrackingData>?,
) : () -> Unit {
    override fun invoke() {
        val trackingVariables = HashMap<String, Any>()
        trackingVariables["var6"] = platform // share platform
        trackingVariables["var8"] = VideoV14EventsTracker.getNetworkType() //network type

        VideoV14EventsTracker.trackPlayer1Events(
            trackingDataList,
            Player1TrackingTrigger.SHARE,
            trackingVariables,
            TrackingDestination.JUMBO
        )

        // Entries here need no table name, and CleverTap gets only each entry's payloads, not the
        // platform or network variables.
        VideoV14EventsTracker.trackPlayer1Events(
            clevertapDataList,
            Player1TrackingTrigger.SHARE,
            trackingVariables,
            TrackingDestination.CLEVERTAP
        )
    }
}
