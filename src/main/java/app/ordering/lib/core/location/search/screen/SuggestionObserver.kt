package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** A place picked for the map: the host's results view selects it. */
class SuggestionObserver(private val fragment: LocationSearchFragment) : Observer<ZomatoLocation?> {
    override fun onChanged(value: ZomatoLocation?) {
        value ?: return
        fragment.host?.get()?.getResultsView()?.selectZomatoLocation(value)
    }
}
