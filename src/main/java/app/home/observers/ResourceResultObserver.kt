/*
 * Passes each search-bar resource from the observed value, possibly null, straight to the parent's
 * search-bar callbacks with the fragment's sub-tab page type. If no parent provides those
 * callbacks, nothing happens.
 */
package app.home.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.zomato.commons.network.Resource

class ResourceResultObserver(private val fragment: HomeListFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val resource = data as Resource<SearchBarData>?
        fragment.getFromParent(HomeListFragment.SearchBarCallbacks::class.java)?.onSearchBarLoaded(resource, fragment.subTabPageType)
    }
}
