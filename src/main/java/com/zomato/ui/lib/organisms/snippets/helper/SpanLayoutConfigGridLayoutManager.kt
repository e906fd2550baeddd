/*
 * A grid layout manager whose span count is the least common multiple of 1 to spanCount, so widths
 * of one half, one third and so on down to 1/spanCount are all whole spans. ItemSpanSizeLookup
 * takes each item's span from its LayoutConfigHolder data.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.decor.LayoutConfigHolder

open class SpanLayoutConfigGridLayoutManager(
    context: Context,
    spanCount: Int = 4,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    itemLookup: ItemLookup? = null
): GridLayoutManager(context, lcm(spanCount), orientation, false) {

    init {
        // The lookup gets the same lcm total as the grid, so the spans it returns are measured
        // against it.
        spanSizeLookup = ItemSpanSizeLookup(itemLookup, lcm(spanCount))
    }

    /**
     * True when an item's span can change between layouts: span indexes are then not cached.
     */
    var isSpansDynamic: Boolean = false
        set(value) {
            field = value
            spanSizeLookup.isSpanIndexCacheEnabled = !value
            spanSizeLookup.invalidateSpanIndexCache()
        }

    class ItemSpanSizeLookup(private val itemLookup: ItemLookup?, val spanCount: Int = lcm(4)): SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = itemLookup?.getItem(position)
            val spanItem = item as? LayoutConfigHolder
            // Items that are not LayoutConfigHolder, or a missing itemLookup, take the full row.
            return spanItem?.getItemSpan(spanCount) ?: spanCount
        }
    }

    interface ItemLookup {
        fun getItem(position: Int): Any?
    }

    companion object {
        fun gcd(a: Int, b: Int): Int = if (a % b != 0) gcd(b, a % b) else b
        // Least common multiple of all numbers from 1 to upTo
        fun lcm(upTo: Int): Int {
            var lcm = 1
            for (i in 1..upTo) {
                // For the default of 4 the result runs 1, 2, 6, then 6*4/gcd(6,4)=12. An upTo
                // below 1 leaves the result at 1.
                lcm = lcm * i / gcd(lcm, i)
            }

            return lcm
        }
    }
}
