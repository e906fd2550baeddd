package app.main.core.base.navigation

import android.app.Activity
import app.location.core.LocationController
import app.permission.PermissionChecker
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

/**
 * Where the location prompts lead: asking for location access, and the location search screen.
 */
class LocationNavigator private constructor() {

    /**
     * Asks for the location permission; once it is granted, fetches the device location, which
     * asks the user to turn location on where it is off.
     */
    fun requestLocationAccess(activity: Activity) {
        if (PermissionChecker.requestLocationPermission(activity)) {
            LocationController.getLocationHelper().startLocationFetch(activity)
        }
    }

    fun openLocationSearch(activity: Activity, config: LocationSearchActivityStarterConfig) {
        LocationController.getLocationHelper().start(activity, config)
    }

    companion object {
        private val instance = LocationNavigator()

        @JvmStatic
        fun getInstance(): LocationNavigator = instance
    }
}
