package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import app.address.model.LocationMapFooter
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Tells the host the place shown under the map (the search's banner). */
class LocationObserver(private val fragment: LocationSearchFragment) : Observer<LocationMapFooter?> {
    override fun onChanged(value: LocationMapFooter?) {
        value ?: return
        fragment.host?.get()?.onLocationSelected(value)
    }
}
