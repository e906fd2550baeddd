/*
 * Lets the grid layout manager read the adapter item at a position so spans can follow the data;
 * the lookup may yield null.
 */
package app.edition.cardsuccess.ui

import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class CardSuccessSpanProvider(private val fragment: EditionCardSuccessFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
