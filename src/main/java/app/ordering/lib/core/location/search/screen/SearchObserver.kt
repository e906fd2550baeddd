package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** The search bar shows loading while a query is being searched. */
class SearchObserver(private val fragment: LocationSearchFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (!fragment.isAdded || value == null) return
        fragment.binding.searchBar.setLoading(value)
    }
}
