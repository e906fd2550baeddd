/*
 * Handles remove clicks from the cart's billing rows. A null popup removes the applied promo
 * through the view model; otherwise the given popup is shown.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import app.cart.billing.holders.RemoveItemViewHolder
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.views.CartFragment

class CartPromoListener(val cartFragment: CartFragment) :RemoveItemViewHolder.RemoveClickListener{
    /**
     * The state argument is not read.
     */
    override fun onRemoveClicked(item: PopupObject?, state: String?) {
        if (item == null) {
            cartFragment.cartViewModel?.handleNextAction(NextActionType.REMOVE_PROMO)
        }
        else cartFragment.cartViewModel?.showPopupDialog(item)
    }
}
