/*
 * Sends a share event with the SHARE trigger to JUMBO and then CLEVERTAP, both calls getting the
 * same payload: the position in whole seconds, the platform string as given, and the network type
 * read when invoked.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer1VideoShareClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val platform: String,
    private val trackingDataList: List<TrackingData>,
    private val clevertapDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var5"] = (((seekbarData?.position ?: 0L) + 500) / 1000).toString() // adding 500 rounds to the nearest second
        // The platform is passed through unchanged, so an empty string is sent as it is.
        tappingPayload["var6"] = platform
        tappingPayload["var8"] = VideoV14EventsTracker.getNetworkType()
        val shareTapEvent = Player1TrackingTrigger.SHARE
        VideoV14EventsTracker.trackPlayer1Events(trackingDataList, shareTapEvent, tappingPayload, TrackingDestination.JUMBO)
        VideoV14EventsTracker.trackPlayer1Events(clevertapDataList, shareTapEvent, tappingPayload, TrackingDestination.CLEVERTAP)
    }
}
