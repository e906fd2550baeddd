package app.home.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.home.HomeListFragment

/**
 * The home was shown for a cached location that proved wrong: the list drops what it shows and
 * fetches again for the live location.
 */
class InvalidCacheObserver(private val fragment: HomeListFragment) : Observer<Void?> {
    override fun onChanged(t: Void?) {
        if (fragment.isAdded) {
            fragment.fetchInitialData()
        }
    }
}
