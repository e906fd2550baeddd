package app.location.core

import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Callback for location pick results, registered through LocationListenerRegistry on the remote
 * manager.
 */
interface LocationChangeListener {
    /** Notifies that a location was selected. */
    fun onLocationSelected(location: ZomatoLocation)

    /** Notifies that the location selection was dismissed. */
    fun onLocationDismissed()
}
