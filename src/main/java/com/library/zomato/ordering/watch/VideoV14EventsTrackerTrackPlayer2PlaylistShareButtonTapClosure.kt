/*
 * Sends a playlist share tap with the Player2 TAP3 trigger to JUMBO only, copying two keys from an
 * existing tracking entry into the payload before adding the network type and platform.
 */
package com.library.zomato.ordering.watch

import app.core.json.JsonHelpers
import com.zomato.ui.lib.uitracking.TrackingData

internal class VideoV14EventsTrackerTrackPlayer2PlaylistShareButtonTapClosure(
    private val trackingDataList: List<TrackingData>?,
    private val platform: String
) : () -> Unit {
    override fun invoke() {
        val tappingPayload = HashMap<String, String>()
        // var2 and var4 are taken from the common payload of the first entry with a tap3 event
        trackingDataList?.firstOrNull { it.eventNames?.getPayload("tap3") != null }?.let {
            // A null list or no matching entry skips this block; a null commonPayload is parsed as
            // an empty string, a null parse result copies nothing, and a missing or non-String
            // value becomes an empty string.
            JsonHelpers.parseJson(it.commonPayload ?: "")?.let { mutableMap ->
                tappingPayload["var2"] = mutableMap["var2"] as? String ?: ""
                tappingPayload["var4"] = mutableMap["var4"] as? String ?: ""
            }
        }
        tappingPayload["var6"] = VideoV14EventsTracker.getNetworkType()
        tappingPayload["var8"] = platform
        VideoV14EventsTracker.trackPlayer2Events(trackingDataList, VideoV14EventsTracker.Player2TrackingTrigger.TAP3, tappingPayload, TrackingDestination.JUMBO)
    }
}
