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
                // Removing while iterating by index shifts later rows, so indices after a removal
                // point one row further on.
                it.forEachIndexed { index, universalRvData ->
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
