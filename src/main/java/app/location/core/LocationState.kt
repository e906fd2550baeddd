package app.location.core

import android.location.Location
import androidx.lifecycle.MutableLiveData

/**
 * What the home screen reads of the location flow: the last device fix, whether the user picked a
 * location before a cached-location refresh, and the event raised when the home refreshes for a
 * new live location. Held by [LocationController] and fed by its device location manager.
 */
class LocationState : DeviceLocationObserver {

    /** The last fix the device reported; null until one arrives. */
    var lastLocation: Location? = null

    /** Set when a location is chosen by hand; the home clears it once it has tracked it. */
    var isLocationSelectedBeforeRefresh: Boolean = false

    /** Raised (with no payload) when the home reloads for a live fix that replaced a cached one. */
    val refreshEvent = MutableLiveData<Void>()

    override fun onDeviceLocation(location: Location) {
        lastLocation = location
    }

    override fun onLocationError(error: String?) {
    }
}
