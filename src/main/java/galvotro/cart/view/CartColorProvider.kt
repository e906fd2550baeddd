/*
 * Gives the divider decoration of the sheet list a color for each position, taken from the
 * background color of the item at that position.
 */
package galvotro.cart.view

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class CartColorProvider(val cartSheet: BottomSheetGalvotroPaymentCart) :
    DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // Returns null when the value is not a BackgroundColorItem, when it has no bgColor, or
        // when the sheet has no context.
        val item = (um.K1(cartSheet.adapter.items, position) as? BackgroundColorItem)
        return item?.bgColor?.let { bgColor ->
            cartSheet.context?.let { getColorFromData(it, bgColor) }
        }
    }
}
