/*
 * Whenever the observed Boolean changes, re-runs onItemSelected with the search bar's current
 * text, ignoring the value itself and the type parameter T.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.zomato.ui.lib.molecules.VSearchBar

class SearchTextObserver<T>(private val searchFragment: MenuSearchFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        // requireView throws if the fragment has no view when the change arrives.
        searchFragment.viewModel?.onItemSelected(searchFragment.requireView().findViewById<VSearchBar>(R.id.searchBar).text)
    }
}
