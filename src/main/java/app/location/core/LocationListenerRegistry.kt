package app.location.core

/**
 * Registration contract for location change listeners, implemented by
 * [app.location.core.LocationController].
 */
interface LocationListenerRegistry {

    /** Registers a location change listener. */
    fun addLocationListener(listener: LocationChangeListener)

    /** Unregisters a previously added location change listener. */
    fun removeLocationListener(listener: LocationChangeListener)
}
