package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.zomato.commons.network.LoadState

/** The search bar shows loading while the search's request (the pair's state) is loading. */
class ProgressObserver(private val fragment: LocationSearchFragment) : Observer<Pair<Int?, LoadState?>?> {
    override fun onChanged(value: Pair<Int?, LoadState?>?) {
        if (!fragment.isAdded) return
        fragment.binding.searchBar.setLoading(value?.second == LoadState.LOADING)
    }
}
