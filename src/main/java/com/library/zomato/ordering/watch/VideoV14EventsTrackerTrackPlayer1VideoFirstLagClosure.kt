/*
 * Reports a lag as a WARNING event with the lag time and network type, sent to the table sink
 * only, since no CleverTap list is taken.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.uitracking.TrackingData

class VideoV14EventsTrackerTrackPlayer1VideoFirstLagClosure(
    private val lagTime: Long,
    private val trackingDataList: List<TrackingData>?
) : () -> Unit {
    override fun invoke() {
        val trackingVariables = HashMap<String, Any>()
        // Sent as the raw number in string form, with no rounding.
        trackingVariables["var6"] = lagTime.toString() //lag
        trackingVariables["var8"] = VideoV14EventsTracker.getNetworkType() //network type

        VideoV14EventsTracker.trackPlayer1Events(
            trackingDataList,
            Player1TrackingTrigger.WARNING,
            trackingVariables,
            TrackingDestination.JUMBO
        )
    }
}
