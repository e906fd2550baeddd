/*
 * Gives the span-config grid layout manager the fragment adapter's item at a position, as returned
 * by getItemOrNull.
 */
package app.edition.paybill.ui

import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class PayBillSpanLookup constructor(val fragment: EditionPayBillFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
