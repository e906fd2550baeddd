/*
 * Routes a promo popup action to the cart view model.
 */
package app.menucart.listeners

import app.cart.billing.holders.PromoViewHolder
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.data.action.ActionItemData

class CartPopupActionListener(private val cartFragment: CartFragment) : PromoViewHolder.PopupListener {
    override fun onPopupAction(popupObject: PopupObject?, actionItemData: ActionItemData?, state: String) {
        // An action item wins over a popup object; with neither, the tap counts as a plain promo
        // tap carrying the state string. Nothing happens without a view model.
        if (actionItemData != null) {
            cartFragment.cartViewModel?.handleActionItem(actionItemData)
        } else if (popupObject != null) {
            cartFragment.cartViewModel?.showPopupDialog(popupObject)
        } else {
            cartFragment.cartViewModel?.onPromoTapped(state)
        }
    }
}
