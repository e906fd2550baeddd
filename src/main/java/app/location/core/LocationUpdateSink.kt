package app.location.core

import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Location update callback implemented by [app.location.core.LocationController].
 */
interface LocationUpdateSink {

    /** Forwards a location update to the location manager; a picked location also goes to its listeners. */
    fun onLocationUpdated(location: ZomatoLocation, persist: Boolean = true)
}
