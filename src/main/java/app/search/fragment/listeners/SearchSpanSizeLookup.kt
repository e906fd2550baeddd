/*
 * Gives the grid layout manager the search adapter's item at a position, using getItemOrNull, so
 * the result can be null.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SearchSpanSizeLookup(private val fragment: SearchV14Fragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.searchAdapter.getItemOrNull(position)
    }
}
