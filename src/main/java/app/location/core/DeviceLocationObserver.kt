package app.location.core

import android.location.Location

/**
 * Receives raw device location updates registered through LocationController.addObserver.
 */
interface DeviceLocationObserver {

    /** Called when device sends any location update
     * @param location Device location
     * */
    fun onDeviceLocation(location: Location)

    /**
     * Error text may be null.
     */
    fun onLocationError(error: String?)

}
