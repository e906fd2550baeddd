/*
 * Supplies per-position divider colours for the cart's item decoration. An item carrying a
 * background colour yields that colour resolved through the cart's context; any other item yields
 * null.
 */
package app.galvotro.cart.ui

import app.ui.snippet.contract.atom.decoration.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.application.zomato.galvotro.v2.cart.BottomSheetGalvotroCart
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class CartItemColorProvider(val cart: BottomSheetGalvotroCart) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        val item = um.K1(cart.adapter.items, position)
        if (item is BackgroundColorItem) {
            val bgColor = item.bgColor ?: return null

            // Without a context the colour cannot be resolved, so null is returned.
            return cart.context?.let { it.getColorFromData(bgColor) }
        }
        return null
    }

}
