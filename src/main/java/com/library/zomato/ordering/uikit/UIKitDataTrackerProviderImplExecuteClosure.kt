/*
 * Runs as a suspend function object that sends tracking events for a chosen interaction type. For
 * each tracking entry it picks the payload that matches the type. It then merges the common
 * payload, that payload and the app-side map for the chosen destination into one map, in that
 * order. The flags choose the destination, and CleverTap wins when both are set. With neither flag
 * set, the entry's table name picks the tracker.
 */
package com.library.zomato.ordering.uikit

import app.core.json.JsonHelpers
import app.analytics5.CleverTapTracker
import app.analytics5.SessionManager
import app.analytics5.ZAnalyticEvent
import app.analytics.AnalyticsTracker
import app.uikit.TrackingHelper
import com.zomato.ui.lib.uitracking.TrackingData
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

/**
 * Sends each tracking entry either to CleverTap, to AppsFlyer or to the table based tracker.
 */
class UIKitDataTrackerProviderImplExecuteClosure(
    val trackingDatatList: List<TrackingData>?,
    val type: String,
    val isClevertap: Boolean,
    val isAppsFlyer: Boolean,
    val appSideHashMap: Map<String, Any?>?,
    val appSideHashMapForCleverTap: Map<String, Any?>?,
    val appSideHashMapForAppsFlyer: Map<String, Any?>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never used. All work happens inside the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val trackingHelper = TrackingHelper
        // A null list sends nothing.
        trackingDatatList?.forEach { trackingData ->
            val payload = when (type) {
                "impression" -> trackingData.eventNames?.impressionPayload
                "tap" -> trackingData.eventNames?.tapPayload
                "served" -> trackingData.eventNames?.servePayload
                else -> trackingData.eventNames?.getPayload(type)
            }
            // An entry whose payload is null or empty is skipped entirely, even if it has a common
            // payload.
            if (!payload.isNullOrEmpty()) {
                // Because this check comes first, setting both isClevertap and isAppsFlyer sends
                // the event to CleverTap only.
                if (isClevertap) {

                    // A null common payload is passed to the merge as an empty string.
                    val commonPayload = trackingData.commonPayload ?: ""
                    val eventData: HashMap<String, Any> = HashMap()

                    JsonHelpers.mergeJson(eventData, commonPayload)
                    JsonHelpers.mergeJson(eventData, payload)
                    JsonHelpers.putAllSafe(eventData, appSideHashMapForCleverTap)

                    // The event name comes from the merged data. If ename is missing or is not a
                    // String, nothing is sent.
                    val eventName: String? = eventData["ename"] as? String

                    eventName?.let {
                        // This fully qualified AnalyticsTracker is a different class from the
                        // imported one used for the table path below.
                        val event = app.location.AnalyticsTracker.createEvent(it)
                        // ename is removed so it is not also sent as an event property.
                        eventData.remove("ename")
                        event.addProperties(eventData)
                        CleverTapTracker.trackEvent(event)
                    }
                } else if (isAppsFlyer) {
                    val commonPayload = trackingData.commonPayload ?: ""
                    val eventData: HashMap<String, Any> = HashMap()

                    JsonHelpers.mergeJson(eventData, commonPayload)
                    JsonHelpers.mergeJson(eventData, payload)
                    JsonHelpers.putAllSafe(eventData, appSideHashMapForAppsFlyer)

                    val eventName: String? = eventData["ename"] as? String

                    eventName?.let {
                        eventData.remove("ename")
                        val manager = SessionManager.getInstance()
                        val builder = ZAnalyticEvent.builder()
                        builder.appsflyerEnabled = true
                        builder.eventName = it
                        builder.eventData = eventData
                        val event = builder.build()
                        // If the session manager has no api, the event is silently dropped.
                        manager.api?.trackEvent(event)
                    }
                } else {
                    // An empty table name is treated like a missing one, so no event is sent.
                    val tablename = trackingData.tableName?.takeIf { it.isNotEmpty() }
                    tablename?.let { tagName ->
                        val commonPayload = trackingData.commonPayload ?: ""
                        val eventData: HashMap<String, Any> = HashMap()
                        JsonHelpers.mergeJson(eventData, commonPayload)
                        JsonHelpers.mergeJson(eventData, payload)
                        JsonHelpers.putAllSafe(eventData, appSideHashMap)

                        // For example, a table name of "jevent" builds an event from the map and
                        // tracks it with an empty second argument. Any other name, such as
                        // "orders", is sent as a map event under that name.
                        when (tagName) {
                            "jevent" -> AnalyticsTracker.trackEvent(
                                trackingHelper.buildEvent(eventData),
                                ""
                            )
                            else -> AnalyticsTracker.sendMapEvent(tagName, eventData)
                        }
                    }
                }
            }
        }
    }
}
