package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.MenuSearchFragment

class SearchResultsObserver(private val fragment: MenuSearchFragment) : Observer<Any?> {
    /**
     * Null updates are ignored.
     */
    override fun onChanged(t: Any?) {
        if (t != null) {
            fragment.adapter?.items?.let {
                // Rows are visited from last to first over a snapshot, so a removal does not
                // shift the indices of rows not yet visited.
                it.withIndex().reversed().forEach { (index, universalRvData) ->
                    if (fragment.viewModel?.menuState?.isContentChanged(universalRvData, t) == true) {
                        fragment.adapter?.removeItemAt(index)
                    } else if (fragment.viewModel?.menuState?.shouldUpdateItem(universalRvData, t) == true) {
                        // The payload is passed on so a bound row can do a partial rebind.
                        fragment.adapter?.notifyItemChanged(index, t)
                    }
                }
            }
        }
    }
}
