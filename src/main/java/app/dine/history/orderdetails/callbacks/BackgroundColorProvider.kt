/*
 * Gives the divider decoration a color for each adapter position, read from items that implement
 * BackgroundColorItem and resolved through the fragment's context.
 */
package app.dine.history.orderdetails.callbacks

import app.ui.snippet.contract.decoration.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class BackgroundColorProvider(private val fragment: DineHistoryOrderFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // Returns null when the item from um.K1 is not a BackgroundColorItem or has no bgColor, or
        // when the fragment has no context.
        return (um.K1(fragment.adapter.items, position) as? BackgroundColorItem)?.bgColor
            ?.let { fragment.context?.getColorFromData(it) }
    }
}
