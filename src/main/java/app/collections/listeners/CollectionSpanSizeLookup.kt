/*
 * Lets the grid layout manager's span configuration look up the adapter item at a position,
 * returning whatever getItemOrNull gives.
 */
package app.collections.listeners

import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class CollectionSpanSizeLookup(val adapter: UniversalAdapter) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return adapter.getItemOrNull(position)
    }
}
