package app.location.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

/** Opens the search over the current screen with the posted config. */
class OpenObserver(private val activity: LocationSearchActivity) : Observer<LocationSearchActivityStarterConfig> {
    override fun onChanged(value: LocationSearchActivityStarterConfig?) {
        value?.let { activity.openLocationSearch(it) }
    }
}
