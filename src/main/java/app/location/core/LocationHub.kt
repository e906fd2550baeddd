package app.location.core

import android.location.Location
import app.utils.Prefs
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-wide location listener (the application's `locationListener`): the device location
 * request reports to it (through AppLocationListener) and it hands each outcome on to its
 * observers, the location managers among them.
 */
class LocationHub {

    /** What the hub reports to, in the order the observers were added. */
    interface Observer {
        fun onLocationLoaded()
        fun onLocationLoadFailed()
        fun onLocationNotFetchedFromSystem()
        fun onLocationFetchFailed(mode: String?)
        fun onDeviceLocationFetched(loc: Location)
        fun onLocationTimedOut()
        fun onLocationDisabled()
    }

    val locationHubData = CopyOnWriteArrayList<Observer>()

    /** Set while the user picks a location by hand; fetch failures are then not errors. */
    var isManualSelectionFlow = false

    /** True from the start of a device location request until it ends. */
    var isLoading = false
        private set

    /** The entity (area) of the location the home was last loaded for. */
    var entityId: Int = Prefs.getInt(KEY_ENTITY_ID, 0)
        private set

    fun saveEntityId(entityId: Int) {
        this.entityId = entityId
        Prefs.putInt(KEY_ENTITY_ID, entityId)
    }

    fun onLocationLoading() {
        isLoading = true
    }

    fun onLocationChanged(location: Location) {
        isLoading = false
        locationHubData.forEach { it.onDeviceLocationFetched(location) }
    }

    /** The request ended without a fix from the system. */
    fun onLocationHidden() {
        isLoading = false
        locationHubData.forEach { it.onLocationNotFetchedFromSystem() }
    }

    /**
     * No location: from the server's answer ([fromServer]) or from the device request, with the
     * reason where there is one.
     */
    fun onLocationUnavailable(fromServer: Boolean, message: String?) {
        isLoading = false
        if (fromServer) {
            locationHubData.forEach { it.onLocationLoadFailed() }
        } else {
            locationHubData.forEach { it.onLocationFetchFailed(message) }
        }
    }

    private companion object {
        const val KEY_ENTITY_ID = "entity_id"
    }
}
