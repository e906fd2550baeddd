/*
 * Turns lists of TrackingData entries into analytics events for two sinks: CleverTap, through
 * sendCleverTapEvent, and a table-based tracker, through sendAnalyticsEvent. The player methods
 * pick an event-name payload from each entry by trigger and drop entries with no name. Outside
 * CleverTap they also drop entries with no table, then route the rest by TrackingDestination. Both
 * senders build a fresh map per event from the entry's commonPayload and the chosen event payload,
 * so no state is kept between events. The snippet methods run their work through executeAsync on a
 * background coroutine, while trackPlayer1Events and trackPlayer2Events run on the calling thread.
 */
package com.library.zomato.ordering.watch

import android.content.Context
import android.net.ConnectivityManager
import app.core.json.JsonHelpers
import app.analytics5.CleverTapTracker
import app.analytics.AnalyticsTracker
import com.zomato.commons.common.CoreKit
import app.uikit.TrackingHelper
import com.zomato.ui.lib.uitracking.TrackingData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object VideoV14EventsTracker : JsonHelpers {
    /**
     * Each value is looked up in an entry's eventNames under its lowercase name, e.g. TAP2 reads
     * the "tap2" payload.
     */
    enum class Player2TrackingTrigger {
        IMPRESSION,
        ERROR,
        TAP,
        TAP2,
        TAP3,
        WARNING,
        SHARE,
        EVENT1,
        EVENT2
    }

    fun trackWatchTabSnippetClicked(trackingDataList: List<TrackingData>?) {
        executeAsync(VideoV14EventsTrackerTrackWatchTabSnippetClickedClosure(trackingDataList))
    }

    /**
     * Sends one CleverTap event per entry whose tap payload is present and non-empty; a null list
     * sends nothing.
     */
    fun trackClevertapWatchTabSnippetClicked(clevertapDataList: List<TrackingData>?) {
        executeAsync {
            if (clevertapDataList != null) {
                for (trackingData in clevertapDataList) {
                    val eventNamesData = trackingData.eventNames
                    val eventName = eventNamesData?.tapPayload
                    eventName?.let {
                        if (eventName.isNotEmpty()) {
                            val commonPayload = trackingData.commonPayload
                            // A missing common payload is passed as an empty string, so only the
                            // tap payload feeds the event.
                            sendCleverTapEvent(commonPayload ?: "", eventName)
                        }
                    }
                }
            }
        }
    }

    fun trackWatchTabSnippetImpression(trackingDataList: List<TrackingData>?) {
        executeAsync(VideoV14EventsTrackerTrackWatchTabSnippetImpressionClosure(trackingDataList))
    }

    fun trackVideoShowcaseClicked(
        showcaseTrackingDataList: List<TrackingData>?,
        videoId: Long
    ) {
        executeAsync(VideoV14EventsTrackerTrackVideoShowcaseClickedClosure(showcaseTrackingDataList, videoId))
    }

    // Player 2 Tracking
    fun trackPlayer2Events(
        trackingDataList: List<TrackingData>?,
        trackingTrigger: Player2TrackingTrigger,
        trackingVariables: Map<String, String>,
        trackingDestination: TrackingDestination
    ) {
        // Runs on the caller's thread, unlike the snippet methods; a null list does nothing.
        trackingDataList?.forEach { trackingData ->
            if (trackingData.tableName.isNullOrEmpty() && trackingDestination != TrackingDestination.CLEVERTAP) {
                return@forEach
            }

            val eventNames = trackingData.eventNames
            // A missing eventNames or payload key yields null, and that entry is dropped below.
            val eventName = when (trackingTrigger) {
                Player2TrackingTrigger.IMPRESSION -> eventNames?.getPayload("impression")
                Player2TrackingTrigger.ERROR -> eventNames?.getPayload("error")
                Player2TrackingTrigger.TAP -> eventNames?.getPayload("tap")
                Player2TrackingTrigger.TAP2 -> eventNames?.getPayload("tap2")
                Player2TrackingTrigger.TAP3 -> eventNames?.getPayload("tap3")
                Player2TrackingTrigger.WARNING -> eventNames?.getPayload("warning")
                Player2TrackingTrigger.SHARE -> eventNames?.getPayload("share")
                Player2TrackingTrigger.EVENT1 -> eventNames?.getPayload("event1")
                Player2TrackingTrigger.EVENT2 -> eventNames?.getPayload("event2")
            }

            eventName?.let {
                if (eventName.isNotEmpty()) {
                    // CleverTap events carry only the two payloads; trackingVariables reach the
                    // JUMBO sink alone.
                    when (trackingDestination) {
                        TrackingDestination.CLEVERTAP -> {
                            val commonPayload = trackingData.commonPayload
                            sendCleverTapEvent(commonPayload ?: "", eventName)
                        }
                        TrackingDestination.JUMBO -> {
                            trackingData.tableName?.let {
                                sendAnalyticsEvent(it, trackingData.commonPayload ?: "", eventName, trackingVariables)
                            }
                        }
                    }
                }
            }
        }
    }



    // Player 1 Tracking
    internal fun trackPlayer1Events(
        trackingDataList: List<TrackingData>?,
        trackingTrigger: Player1TrackingTrigger,
        trackingVariables: Map<String, Any>,
        trackingDestination: TrackingDestination
    ) {
        // Same filtering and routing as trackPlayer2Events, but keyed by Player1TrackingTrigger
        // and taking variables of any value type; the closure classes call it once per
        // destination.
        trackingDataList?.forEach { trackingData ->
            if (trackingData.tableName.isNullOrEmpty() && trackingDestination != TrackingDestination.CLEVERTAP) {
                return@forEach
            }

            val eventNames = trackingData.eventNames
            // Each trigger reads the payload with its lowercase name, e.g. DOUBLE_TAP2 reads
            // "double_tap2".
            val eventName = when (trackingTrigger) {
                Player1TrackingTrigger.TAP -> eventNames?.getPayload("tap")
                Player1TrackingTrigger.SHARE -> eventNames?.getPayload("share")
                Player1TrackingTrigger.IMPRESSION -> eventNames?.getPayload("impression")
                Player1TrackingTrigger.TAP2 -> eventNames?.getPayload("tap2")
                Player1TrackingTrigger.TAP3 -> eventNames?.getPayload("tap3")
                Player1TrackingTrigger.TAP4 -> eventNames?.getPayload("tap4")
                Player1TrackingTrigger.TAP5 -> eventNames?.getPayload("tap5")
                Player1TrackingTrigger.TAP6 -> eventNames?.getPayload("tap6")
                Player1TrackingTrigger.DOUBLE_TAP -> eventNames?.getPayload("double_tap")
                Player1TrackingTrigger.DOUBLE_TAP2 -> eventNames?.getPayload("double_tap2")
                Player1TrackingTrigger.WARNING -> eventNames?.getPayload("warning")
                Player1TrackingTrigger.EVENT1 -> eventNames?.getPayload("event1")
                Player1TrackingTrigger.EVENT2 -> eventNames?.getPayload("event2")
            }

            eventName?.let {
                if (eventName.isNotEmpty()) {
                    when (trackingDestination) {
                        TrackingDestination.CLEVERTAP -> {
                            val commonPayload = trackingData.commonPayload
                            sendCleverTapEvent(commonPayload ?: "", eventName)
                        }
                        TrackingDestination.JUMBO -> {
                            trackingData.tableName?.let {
                                sendAnalyticsEvent(it, trackingData.commonPayload ?: "", eventName, trackingVariables)
                            }
                        }
                    }
                }
            }
        }
    }





    /**
     * Nests the duration one level deep as a string, so 1500 yields {"app_metadata":
     * {"watch_duration_ms": "1500"}}.
     */
    internal fun createWatchDurationMetadata(watchDurationMillis: Long): Map<String, Any> {
        val metadata = HashMap<String, Any>()
        val appMetadata = HashMap<String, Any>()
        appMetadata["watch_duration_ms"] = watchDurationMillis.toString()
        metadata["app_metadata"] = appMetadata
        return metadata
    }

    fun sendAnalyticsEvent(
        tableName: String,
        commonPayload: String,
        eventName: String,
        trackingVariables: Map<String, Any>
    ) {
        val data = HashMap<String, Any>()
        // Tracking variables go in first, then both JSON payloads are merged into the same map.
        JsonHelpers.putAllSafe(data, trackingVariables)
        // The "jevent" table uses the WithDecimals merge and goes through TrackingHelper's event
        // builder; any other table name is sent as a plain map under that name.
        if (tableName == "jevent") {
            JsonHelpers.mergeJsonWithDecimals(data, commonPayload)
            JsonHelpers.mergeJsonWithDecimals(data, eventName)
            val eventParams = TrackingHelper.buildEvent(data)
            AnalyticsTracker.trackEvent(eventParams, "")
        } else {
            JsonHelpers.mergeJson(data, commonPayload)
            JsonHelpers.mergeJson(data, eventName)
            AnalyticsTracker.sendMapEvent(tableName, data)
        }
    }

    /**
     * The merged map's "ename" entry becomes the CleverTap event name and every other entry
     * becomes a property.
     */
    fun sendCleverTapEvent(commonPayload: String, eventName: String) {
        val data = HashMap<String, Any>()
        JsonHelpers.mergeJsonWithDecimals(data, commonPayload)
        JsonHelpers.mergeJsonWithDecimals(data, eventName)

        // The merged payloads must supply "ename" as a string, or this cast throws.
        val event = app.location.AnalyticsTracker.createEvent(data["ename"] as String)
        // Removed before addProperties so the name is not also sent as a property.
        data.remove("ename")
        event.addProperties(data)
        CleverTapTracker.trackEvent(event)
    }

    /**
     * Launches in GlobalScope on the Default dispatcher, so the caller returns at once and the
     * block is not bound to any screen's lifetime.
     */
    fun executeAsync(block: () -> Unit) {
        GlobalScope.launch(Dispatchers.Default) {
            // Any throwable from the block, such as a failed cast in sendCleverTapEvent, is
            // printed and dropped instead of reaching the caller.
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the active network at call time: none gives "no_internet", Wi-Fi gives "wifi", and any
     * other connection type is reported as "mobile_data".
     */
    internal fun getNetworkType(): String {
        val connManager =
            CoreKit.getInstance().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.activeNetworkInfo
        return networkInfo?.let {
            if (it.type == ConnectivityManager.TYPE_WIFI) {
                "wifi"
            } else {
                "mobile_data"
            }
        } ?: "no_internet"
    }
}
