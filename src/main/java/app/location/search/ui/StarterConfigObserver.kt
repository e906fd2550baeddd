package app.location.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

/** A flow that starts with the search shows the select-location screen with the posted config. */
class StarterConfigObserver(private val activity: LocationSearchActivity) : Observer<LocationSearchActivityStarterConfig> {
    override fun onChanged(value: LocationSearchActivityStarterConfig?) {
        value?.let { activity.openSelectLocation(it) }
    }
}
