/*
 * Passes each new applied-filter count from the observed data into the fragment's search bar. A
 * null count is passed through as it is.
 */
package app.search.fragment.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.lib.molecules.VSearchBar

class AppliedFiltersObserver<T>(private val fragment: SearchV14Fragment) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        // requireView throws IllegalStateException if the fragment's view has not been created yet
        // or has been destroyed.
        fragment.requireView().findViewById<VSearchBar>(R.id.searchBar).setAppliedFiltersCount(t)
    }
}
