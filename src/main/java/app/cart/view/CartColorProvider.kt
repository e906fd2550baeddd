/*
 * Supplies a divider color for each adapter position, but only for BackgroundColorItem entries
 * that have a bgColor. Out-of-range positions, other items and a null context all yield null.
 */
package app.cart.view

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.utils.getColorFromData

class CartColorProvider(private val fragment: LorneVioV2CartFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        val data = fragment.adapter.items.getOrNull(position) as? BackgroundColorItem
        return data?.bgColor?.let { fragment.context?.getColorFromData(it) }
    }
}
