/*
 * Sends a share button tap with the Player2 SHARE trigger to JUMBO and then CLEVERTAP, sharing one
 * payload of network type, rounded position and platform.
 */
package com.library.zomato.ordering.watch

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer2ShareButtonTapClosure(
    private val seekbarData: ZExoSeekbar.SeekbarData?,
    private val platform: String,
    private val trackingDataList: List<TrackingData>,
    private val clevertapDataList: List<TrackingData>
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        tappingPayload["var6"] = VideoV14EventsTracker.getNetworkType()
        // E.g. a null seekbarData yields 0, and 61700 ms yields 62.
        tappingPayload["var7"] = (((seekbarData?.position ?: 0L) + 500) / 1000).toString()  // adding 500 rounds to the nearest second
        tappingPayload["var8"] = platform
        val shareTapEvent = VideoV14EventsTracker.Player2TrackingTrigger.SHARE
        // Unlike most Player2 closures here, both lists are non-null, though trackPlayer2Events
        // also accepts nullable lists.
        VideoV14EventsTracker.trackPlayer2Events(trackingDataList, shareTapEvent, tappingPayload, TrackingDestination.JUMBO)
        VideoV14EventsTracker.trackPlayer2Events(clevertapDataList, shareTapEvent, tappingPayload, TrackingDestination.CLEVERTAP)
    }
}
