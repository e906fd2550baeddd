/*
 * Sends a seek event with the TAP3 trigger to JUMBO only, carrying the start and end positions in
 * whole seconds plus the network type read when invoked.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer1VideoSeekClosure(
    private val fromSeekbarData: ZExoSeekbar.SeekbarData?,
    private val toSeekbarData: ZExoSeekbar.SeekbarData?,
    private val trackingDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        // A null on either side reports 0 for that side alone; e.g. a null start and an end at
        // 10400 ms give 0 and 10.
        tappingPayload["var5"] = (((fromSeekbarData?.position ?: 0L) + 500) / 1000).toString() // adding 500 rounds to the nearest second
        tappingPayload["var6"] = (((toSeekbarData?.position ?: 0L) + 500) / 1000).toString()   // adding 500 rounds to the nearest second
        tappingPayload["var8"] = VideoV14EventsTracker.getNetworkType()
        VideoV14EventsTracker.trackPlayer1Events(trackingDataList, Player1TrackingTrigger.TAP3, tappingPayload, TrackingDestination.JUMBO)
    }
}
