/*
 * Supplies the grid layout manager with the fragment adapter's item at a position, through
 * getItemOrNull, so the manager can make its span layout decisions.
 */
package app.ralrerio.cartpage.view

import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class CartSpanSizeLookup(
    val fragment: RalreRioCartFragment
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
