/*
 * Builds the common tracking fields for search events as org.json objects.
 */
package app.search.tracking2

import com.zomato.commons.logging.ZCrashLogger

import app.location.core.LocationController

import org.json.JSONException
import org.json.JSONObject

object TrackingParams {

    /**
     * Mutates the given object; org.json's put with a null value removes the key, so location_type
     * is absent when there is no current location, and the fixed fields overwrite any existing
     * values.
     */
    fun addLocationParams(trackingMap: JSONObject) {
        trackingMap.put(
            "location_type",
            LocationController.currentLocation?.locationType
        )
        trackingMap.put(
            "location_id",
            LocationController.getLocationId().toString()
        )
        trackingMap.put(
            "app_type",
            "acme_android_v2"
        )
        trackingMap.put(
            "entity_id",
            ""
        )
        trackingMap.put(
            "entity_type",
            ""
        )
        trackingMap.put(
            "page_type",
            ""
        )
    }

    /**
     * Returns null when both inputs are null or empty. Keys from the JSON are copied after
     * prev_search_id, so a same-named key replaces it; e.g. "s1" and {"a":1} give
     * {"prev_search_id":"s1","a":1}.
     */
    fun buildAdditionalParams(prevSearchId: String?, additionalTrackingParamsJson: String?): JSONObject? {
        var additionalParams : JSONObject? = null
        prevSearchId?.let { if (it.isNotEmpty()){
            additionalParams = JSONObject()
            additionalParams?.put("prev_search_id", it) }
        }
        additionalTrackingParamsJson?.let { if (it.isNotEmpty()){
            additionalParams = additionalParams ?: JSONObject()
            try {
                val additionalTrackingParamsJson = JSONObject(it)
                val iterator = additionalTrackingParamsJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    additionalParams?.put(key, additionalTrackingParamsJson.get(key))
                }
            }catch (e : JSONException){
                ZCrashLogger.logException(e)
            }
        } }

        return additionalParams
    }

}
