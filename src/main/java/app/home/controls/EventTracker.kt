/*
 * Singleton that turns home-screen facts into analytics events. Each track method formats its
 * arguments as strings and passes them to trackEvent, which fills up to five variable slots of an
 * AnalyticsEvent and hands it to AnalyticsTracker. The fields hold state for the life of the
 * process: a random session id, the selected tab id, and flags and counters about Wi-Fi and
 * location.
 */
package app.home.controls

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import f.b.b.a.tracking.TrackingHolder
import app.network.ResponseParser
import app.location.core.LocationController
import app.location.TrackingDispatcher
import java.util.UUID

object EventTracker {
    lateinit var sessionId: String
    var selectedTabId: String? = "0"
    var pendingCount = 0
    var wifiStatusSent = false
    /** Failed device-location fetches in this process; sent with the next location event. */
    var locationFailureCount = 0
    /** Set when home was loaded for the cached app-start location. */
    var wasLocationCacheHit = false

    init {
        // A new random UUID is made the first time the object is used, so the id stays fixed for
        // the rest of the process.
        sessionId = UUID.randomUUID().toString()
    }

    fun trackWifiStatus(isUserWifiStatus: Boolean) {
        trackEvent("user_wifi_status", isUserWifiStatus.toString())
    }

    /** Whether the device's Wi-Fi name could be read; sent once per process. */
    fun setSsidAvailable(isAvailable: Boolean) {
        if (!wifiStatusSent) {
            wifiStatusSent = true
            trackWifiStatus(isAvailable)
        }
    }

    fun trackPhotoPermission(hasAccess: Boolean) {
        val type = if (hasAccess)
            "all_access"
        else
            "none"

        trackEvent("current_photo_permission", type)
    }

    fun trackCachedLocation(ssidAvailable: Boolean, accuracy: Float) {
        trackEvent("ssid_cached_location_exists",
            ssidAvailable.toString(), accuracy.toString())
    }

    fun trackTabSelected(tabId: String, subTabId: String) {
        // When no place is selected, empty strings fill the place id and type, so the event still
        // fills all five slots.
        val placeId = LocationController.selectedPlace?.placeId ?: ""
        val placeType = LocationController.selectedPlace?.placeType ?: ""
        trackEvent("TabSelected", tabId, subTabId, "", placeId, placeType)
        // Resets the stored tab id to "0" after every tab event, whatever tabId was passed in.
        selectedTabId = "0"
    }

    fun trackTap(tracking: TrackingHolder?, eventMap: Map<String, String>?) {
        val jsonString = ResponseParser.toJson(eventMap)
        // With a null tracking holder the function returns here and sends nothing. Otherwise the
        // JSON of eventMap goes in var1 of a "tap" event.
        TrackingDispatcher.trackEvents(tracking ?: return, "tap", hashMapOf(Pair("var1", jsonString)))
    }

    /**
     * Slots the caller leaves out default to empty strings, but a null passed in explicitly stays
     * null in that slot.
     */
    fun trackEvent(
        eventName: String?,
        var1: String? = "",
        var2: String? = "",
        var3: String? = "",
        var4: String? = "",
        var5: String? = ""
    ) {
        AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply {
            this.eventName = eventName
            variable1 = var1
            variable2 = var2
            variable3 = var3
            variable4 = var4
            variable5 = var5
        }.build(), "")
    }
}
