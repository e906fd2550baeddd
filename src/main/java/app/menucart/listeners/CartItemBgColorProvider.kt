/*
 * Supplies a per-row background colour to a divider decoration, taken from the cart adapter's item
 * at the given position.
 */
package app.menucart.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.decor.DividerItemDecoration
import app.ui.recycler.decor.BackgroundColorItem
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class CartItemBgColorProvider(private val recyclerView: RecyclerView, private val cartFragment: CartFragment) : DividerItemDecoration.ColorProvider {
    /**
     * Yields null when the item is not a BackgroundColorItem, has no bgColor, or the RecyclerView
     * has no context; otherwise bgColor is resolved against that context.
     */
    override fun colorForPosition(position: Int): Int? =
        (um.K1(cartFragment.requireAdapter().items, position) as? BackgroundColorItem)?.bgColor
            ?.let { bgColor -> recyclerView.context?.let { context -> getColorFromData(context, bgColor) } }
}
