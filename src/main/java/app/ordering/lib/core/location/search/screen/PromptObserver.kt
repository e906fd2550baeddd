package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Hands the place's title and subtitle to the host's results view. */
class PromptObserver(private val fragment: LocationSearchFragment) : Observer<Pair<String?, String?>?> {
    override fun onChanged(value: Pair<String?, String?>?) {
        value ?: return
        fragment.host?.get()?.getResultsView()?.applyLocationPair(Pair(value.first.orEmpty(), value.second.orEmpty()))
    }
}
