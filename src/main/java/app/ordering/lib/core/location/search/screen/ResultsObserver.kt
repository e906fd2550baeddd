package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import app.list.item.Typed
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Shows the search's rows in the fragment's list. */
class ResultsObserver(private val fragment: LocationSearchFragment) : Observer<List<Typed>> {
    override fun onChanged(value: List<Typed>?) {
        fragment.adapter?.setData(value)
    }
}
