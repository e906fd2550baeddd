/*
 * Supplies the shared steps behind the cart actions. Callers build a field map, stamp it with
 * addSdkInfo, then pass it to dispatchTracking, which turns each TrackingData into a CleverTap or
 * Jumbo event. executeAsync runs a block on a background thread.
 */
package com.application.zomato.lorneVio

import app.analytics5.CleverTapTracker
import kotlinx.coroutines.launch
import app.core.json.JsonHelpers
import app.analytics.AnalyticsTracker
import app.uikit.TrackingHelper
import app.location.core.LocationController
import app.location.AnalyticsTracker as CleverTapEventFactory
import com.library.zomato.ordering.watch.TrackingDestination
import com.zomato.ui.lib.uitracking.TrackingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

object LorneVioTrackingHelper : JsonHelpers {
    /**
     * Writes latitude to var8, longitude to var9 and sdkVersion to var15, replacing any earlier
     * values under those keys.
     */
    internal fun MutableMap<String, String?>.addSdkInfo(sdkVersion: String) {
        with(LocationController) {
            this@addSdkInfo["var8"] = latitude.toString()
            this@addSdkInfo["var9"] = longitude.toString()
        }
        this["var15"] = sdkVersion
    }

    /**
     * For each entry, this fetches the payload for screenName and merges the entry's common
     * payload, that payload and commonData into one new map, in that order. Entries with a missing
     * or empty payload are skipped, and so are entries without a table name unless the destination
     * is CLEVERTAP.
     */
    fun List<TrackingData>?.dispatchTracking(
        screenName: String,
        commonData: MutableMap<String, String?>,
        destiny: TrackingDestination
    ) {
        this?.forEach {
            // Only CleverTap events may be sent without a table name
            if (it.tableName.isNullOrEmpty() && destiny != TrackingDestination.CLEVERTAP) return@forEach
            val rawJson = it.eventNames?.getPayload(screenName)
            val data = rawJson?.takeIf { it.isNotEmpty() } ?: return@forEach
            when (destiny) {
                TrackingDestination.CLEVERTAP -> {
                    val commonJson = it.commonPayload
                    val hashMap = hashMapOf<String, Any>()
                    JsonHelpers.mergeJson(hashMap, commonJson)
                    JsonHelpers.mergeJson(hashMap, data)
                    JsonHelpers.putAllSafe(hashMap, commonData)
                    // The event name comes from the merged "ename" key and is removed before the
                    // remaining keys become properties; if no string is there, the entry is
                    // dropped.
                    val eventName = hashMap["ename"] as? String ?: return@forEach
                    CleverTapEventFactory.createEvent(eventName).apply {
                        hashMap.remove("ename")
                        addProperties(hashMap)
                    }.also { CleverTapTracker.trackEvent(it) }
                }
                TrackingDestination.JUMBO -> {
                    val tableName = it.tableName ?: return@forEach
                    val commonJson = it.commonPayload
                    val hashMap = hashMapOf<String, Any>()
                    JsonHelpers.mergeJsonWithDecimals(hashMap, commonJson)
                    JsonHelpers.mergeJsonWithDecimals(hashMap, data)
                    JsonHelpers.putAllSafe(hashMap, commonData)
                    // The "jevent" table is sent as a built event with an empty tag; any other
                    // table name is sent as a plain map event.
                    if (tableName == "jevent") {
                        AnalyticsTracker.trackEventWithTag(
                            TrackingHelper.buildEvent(hashMap),
                            ""
                        )
                    } else {
                        AnalyticsTracker.sendMapEvent(tableName, hashMap)
                    }
                }
            }.let { }
        }
    }

    /**
     * Runs block on the IO dispatcher in GlobalScope and prints and swallows any Throwable, so a
     * failure inside block does not propagate.
     */
    fun executeAsync(block: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
