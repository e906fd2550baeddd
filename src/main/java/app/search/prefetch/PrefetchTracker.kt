package app.search.prefetch

import app.analytics.AnalyticsTracker
import app.core.json.JsonHelpers
import app.snippet.snackbar.type2.action.TabSnippetItemData
import app.uikit.TrackingHelper
import f.b.b.a.tracking.TrackingHolder
import com.zomato.ui.lib.uitracking.TrackingData

class PrefetchTracker {
    /**
     * Tab items searched by id when an event is tracked.
     */
    var tabItems: ArrayList<TabSnippetItemData> = ArrayList()

    /**
     * Fires a single tracking event for the given tab and event name.
     *
     * How it works:
     * - Finds the first tab in [tabItems] whose id matches [tadId] (ignoring case)
     *   and treats it as a [TrackingHolder].
     * - Iterates all [TrackingData] entries in that holder.
     * - For each entry, looks up the payload keyed by [eventName].
     * - Builds an analytics map using [eventName], the payload,
     *   and the supplied ids.
     * - Routes the map to either the built-event tracker (`jevent`)
     *   or the raw table event system depending on [TrackingData.tableName].
     *
     * @param tadId         The tab id used to locate the correct [TrackingHolder].
     * @param eventName     The event name key (e.g. `pre_loaded`).
     * @param uniqueId      The unique id assigned to this prefetched result.
     * @param reasonForDiscard Value sent as `var5`; the discard reason for discard events.
     * @param status        Status string sent as `var6`.
     */
    fun trackEvent(
        tadId: String,
        eventName: String,
        uniqueId: String,
        reasonForDiscard: String?,
        status: String
    ) {
        // Only the first tab whose id matches, ignoring case, is used; that item is cast to
        // TrackingHolder.
        val trackerData =
            tabItems.firstOrNull { it.id.equals(tadId, ignoreCase = true) } as TrackingHolder?
        if (trackerData != null && trackerData.trackingDataList != null) {
            for (data in trackerData.trackingDataList!!) {
                val events = data.eventNames
                    ?: continue
                val payloadStr: String? = events.getPayload(eventName)
                // Entries with no payload, or an empty payload, for this event name send nothing.
                if (payloadStr == null) {
                    continue
                }
                val finalPayload =
                    if (payloadStr!!.isEmpty()) null else payloadStr

                if (finalPayload == null) {
                    continue
                }
                val trackingMap = HashMap<String, Any>()

                trackingMap.put("ename", eventName)

                JsonHelpers.mergeJson(trackingMap, finalPayload)
                trackingMap.put("var4", uniqueId)
                // A null reason is sent as the text "null".
                trackingMap.put("var5", reasonForDiscard.toString() +"")
                trackingMap.put("var6", status)

                // Entries for the "jevent" table are built into an event first; every other table
                // receives the raw map.
                if (data.tableName == "jevent") {
                    val event = TrackingHelper.buildEvent(trackingMap)
                    AnalyticsTracker.trackEvent(event, "")
                } else {
                    AnalyticsTracker.sendMapEvent(data.tableName, trackingMap)
                }
            }
        }
    }

    /**
     * Convenience wrapper used for discard events where
     * the discard reason is passed in and status is left empty.
     *
     * @param tadId         The tab id to track against.
     * @param eventName     The event name key.
     * @param uniqueId      The unique id of the discarded result.
     * @param reasonForDiscard The reason the result was discarded.
     */
    fun trackEventWithReason(
        tadId: String,
        eventName: String,
        uniqueId: String,
        reasonForDiscard: String
    ) {
        // An empty status string marks discard events.
        trackEvent(tadId, eventName, uniqueId, reasonForDiscard, "")
    }

}
