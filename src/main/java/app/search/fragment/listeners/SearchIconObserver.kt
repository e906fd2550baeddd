/*
 * Passes the negation of each Boolean value, with the search icon font and no icon code, to the
 * fragment's location title.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import androidx.lifecycle.Observer

class SearchIconObserver<T>(val fragment: SearchV14Fragment) : Observer<T?> {

    override fun onChanged(value: T?) {
        fragment.setLocationTitle(R.string.icon_font_search, (value as Boolean).not(), null)
    }
}
