/*
 * Supplies the grid span lookup with the fragment adapter's item at each position, through
 * getItemOrNull.
 */
package app.edition.transactions

import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanSizeProvider(private val fragment: EditionTransactionsFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
