/*
 * Maps the edit and delete taps on the cart's personal details row to the cart view model. Edit
 * opens the phone change flow, and delete runs the REMOVE_CONTACT next action.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import app.cart.billing.holders.CartPersonalDetailsViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment

class CartFragmentCallback(val fragment: CartFragment) : CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener {
    override fun onEdit() {
        fragment.cartViewModel?.openChangePhone()
    }

    override fun onDelete() {
        fragment.cartViewModel?.handleNextAction(NextActionType.REMOVE_CONTACT)
    }
}
