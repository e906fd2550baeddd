/*
 * Lets the span-configured grid layout manager look up the item at a position, returning whatever
 * the adapter's getItemOrNull gives.
 */
package app.home.observers

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanSizeProvider(private val fragment: HomeListFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
