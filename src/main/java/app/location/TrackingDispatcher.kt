/*
 * Sends analytics for one trigger to up to three sinks described by a TrackingHolder: in-house
 * tables, CleverTap and AppsFlyer. For each tracking entry it looks up the payload configured for
 * that trigger and skips the entry if there is none or the payload is blank. Otherwise it builds a
 * fresh map from the entry's common payload, the trigger payload and the caller's extras, then
 * hands that map to the sink for that list.
 */
package app.location

import app.analytics.AnalyticsTracker
import app.analytics3.PaymentAnalytics.createCleverTapEvent
import app.analytics5.CleverTapTracker
import app.analytics5.SessionManager
import app.analytics5.ZAnalyticEvent
import app.core.json.JsonHelpers
import app.uikit.TrackingHelper
import f.b.b.a.tracking.TrackingHolder

object TrackingDispatcher {
    /** The name callers reach the dispatcher by. */
    @JvmField
    val instance: TrackingDispatcher = this

    /**
     * The one-trigger form its callers use: [params] go to the in-house tables and [extras] to
     * CleverTap.
     */
    fun trackEvent(
        trackingDataProvider: TrackingHolder,
        trigger: String,
        params: Map<String, Any?> = emptyMap(),
        extras: Map<String, Any?> = emptyMap()
    ) = trackEvents(trackingDataProvider, trigger, params, extras)

    /**
     * Each sink gets its own extras map, and the three lists are handled in turn; a null list is
     * skipped. A payload of only spaces counts as blank and sends nothing, while "{}" is not blank
     * and still goes on to be merged.
     */
    fun trackEvents(
        trackingDataProvider: TrackingHolder,
        trigger: String,
        additionalParams: Map<String, Any?> = emptyMap(),
        additionCleverTapParams: Map<String, Any?> = emptyMap(),
        additionalAppsFlyerParams: Map<String, Any?> = emptyMap()
    ) {
        trackingDataProvider.trackingDataList?.forEach {
            val payload = it.eventNames?.getPayload(trigger)?.let { eventPayload ->
                if (eventPayload.isBlank()) null else HashMap<String, Any>().apply {
                    JsonHelpers.mergeJsonWithDecimals(this, it.commonPayload)
                    JsonHelpers.mergeJsonWithDecimals(this, eventPayload)
                    JsonHelpers.putAllSafe(this, additionalParams)
                }
            }
            if (payload != null) {
                // Entries with a null or blank table name send nothing. "jevent" goes through
                // TrackingHelper.buildEvent and is tracked with an empty tag; any other name is
                // sent as a map event to that table.
                if (!it.tableName.isNullOrBlank()) {
                    if (it.tableName == "jevent") {
                        val event =
                            TrackingHelper.buildEvent(payload)
                        AnalyticsTracker.trackEventWithTag(event, "")
                    } else
                        AnalyticsTracker.sendMapEvent(it.tableName, payload)
                }
            }
        }
        trackingDataProvider.cleverTapTrackingDataList?.forEach {
            val payload = it.eventNames?.getPayload(trigger)?.let { eventPayload ->
                if (eventPayload.isBlank()) null else HashMap<String, Any>().apply {
                    JsonHelpers.mergeJsonWithDecimals(this, it.commonPayload)
                    JsonHelpers.mergeJsonWithDecimals(this, eventPayload)
                    JsonHelpers.putAllSafe(this, additionCleverTapParams)
                }
            }
            if (payload != null) {
                // The event name comes from the payload's ename string and is removed so it is not
                // also sent as a property. A payload without it is dropped.
                val eventName = payload["ename"] as? String
                if (eventName != null) {
                    payload.remove("ename")
                    createCleverTapEvent(eventName).apply {
                        properties = payload
                    }.run {
                        CleverTapTracker.trackEvent(this)
                    }
                }
            }
        }

        trackingDataProvider.appsFlyerTrackingDataList?.forEach {
            val payload = it.eventNames?.getPayload(trigger)?.let { eventPayload ->
                if (eventPayload.isBlank()) null else HashMap<String, Any>().apply {
                    JsonHelpers.mergeJsonWithDecimals(this, it.commonPayload)
                    JsonHelpers.mergeJsonWithDecimals(this, eventPayload)
                    JsonHelpers.putAllSafe(this, additionalAppsFlyerParams)
                }
            }
            if (payload != null) {
                // Same ename rule as for CleverTap.
                val eventName = payload["ename"] as? String
                if (eventName != null) {
                    payload.remove("ename")
                    // If the session manager has no api, the AppsFlyer event is dropped.
                    SessionManager.getInstance().api?.trackEvent(
                        ZAnalyticEvent.builder().apply {
                            appsflyerEnabled = true
                            this.eventName = eventName
                            eventData = payload
                        }.build()
                    )
                }
            }
        }
    }
}
