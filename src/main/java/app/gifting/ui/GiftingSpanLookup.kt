/*
 * Gives the grid layout manager the adapter item at a position, or null while the fragment has no
 * adapter.
 */
package app.gifting.ui

import com.library.zomato.ordering.gifting.GiftingFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager.ItemLookup

class GiftingSpanLookup(private val fragment: GiftingFragment) : ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter?.getItemOrNull(position)
    }
}
