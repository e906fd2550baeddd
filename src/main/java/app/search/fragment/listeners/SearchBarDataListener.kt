/*
 * Callback for receiving search bar data, which may be null.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.searchv14.data.SearchBarData

interface SearchBarDataListener {
    fun onSearchBarDataChanged(searchBarData: SearchBarData?)
}
