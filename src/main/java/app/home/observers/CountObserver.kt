/*
 * Forwards each emitted filter count, read as a nullable Int, to the parent's search-bar callbacks
 * with the fragment's sub-tab page type. If no parent supplies those callbacks, nothing happens.
 */
package app.home.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.home.HomeListFragment

class CountObserver(private val fragment: HomeListFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val filterAppliedItemCount = data as Int?
        fragment.getFromParent(HomeListFragment.SearchBarCallbacks::class.java)?.onFilterApplied(filterAppliedItemCount, fragment.subTabPageType)
    }
}
