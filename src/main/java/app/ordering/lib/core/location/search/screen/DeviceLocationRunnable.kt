package app.ordering.lib.core.location.search.screen

import android.location.Location
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** The device's place arrived: the current-location row stops loading and the search takes the place. */
class DeviceLocationRunnable(private val fragment: LocationSearchFragment, private val location: Location) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.updateLocationLoader(false)
        fragment.presenter?.get()?.onLocationFetched(location, false)
    }
}
