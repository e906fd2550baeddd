/*
 * Answers the grid layout manager's item lookup by asking the fragment's adapter for the item at
 * each position, so span decisions follow the adapter's current list.
 */
package app.order.summary.viewmodel

import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(val fragment: GenericOrderSummaryFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
