/*
 * Sends search analytics events. The string form parses a JSON payload, sets its action key and
 * sends it to the named table. The SearchTrackingData forms pick the onTap or onImpression block
 * and reuse the common payload.
 */
package app.search.tracking

import app.analytics.AnalyticsTracker
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import com.zomato.commons.logging.ZCrashLogger
import org.json.JSONException
import org.json.JSONObject

class SearchTrackingHelper {
    companion object {
        @JvmStatic
        fun trackAction(table: String?, payload: String?, action: String?) {
            // Any null or empty argument drops the event silently.
            if (table.isNullOrEmpty() || payload.isNullOrEmpty() || action.isNullOrEmpty()) {
                return
            }
            try {
                val eventMap = JSONObject(payload)
                // Adds or overwrites the key: payload {"q":"pizza"} with action "tap" sends
                // {"q":"pizza","action":"tap"}.
                eventMap.put("action", action)
                AnalyticsTracker.sendEvent(table, eventMap)
            } catch (e: JSONException) {
                // A payload that is not a JSON object is logged, and no event is sent.
                ZCrashLogger.logException(e)
            }
        }

        /** The tap counterpart of trackImpression: the onTap block's action, with the common payload. */
        @JvmStatic
        fun trackAction(trackingData: SearchTrackingData?) {
            val onTapAnalytics = trackingData?.onTap
            if (onTapAnalytics != null) {
                trackAction(onTapAnalytics.table, trackingData.commonPayload, onTapAnalytics.genericAction?.action)
            }
        }

        @JvmStatic
        fun trackImpression(trackingData: SearchTrackingData?) {
            val onImpressionAnalytics = trackingData?.onImpression
            if (onImpressionAnalytics != null) {
                trackAction(onImpressionAnalytics.table, trackingData?.commonPayload, onImpressionAnalytics.genericAction?.action)
            }
        }
    }
}
