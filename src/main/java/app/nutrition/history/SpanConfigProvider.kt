/*
 * Gives the grid layout manager the adapter item at a position so it can work out span sizes;
 * positions without an item give null.
 */
package app.nutrition.history

import com.zomato.library.nutrition.pages.history.GenericOrderHistoryFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanConfigProvider(val fragment: GenericOrderHistoryFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? = fragment.adapter.getItemOrNull(position)
}
