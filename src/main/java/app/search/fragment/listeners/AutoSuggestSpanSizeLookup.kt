/*
 * Lets the grid layout manager read the auto-suggest adapter's item at a position, returning
 * whatever getItemOrNull gives, including null.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class AutoSuggestSpanSizeLookup(private val fragment: AutoSuggestionV14Fragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.autoSuggestAdapter.getItemOrNull(position)
    }
}
