/*
 * Relays promo state taps to the cart view model, sending an empty string for a null state and
 * doing nothing when there is no view model.
 */
package app.menucart.listeners

import app.cart.billing.holders.PromoErrorViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment

class CartStateListener(
    val cartFragment: CartFragment
) : PromoErrorViewHolder.PromoErrorListener {

    override fun onPromoStateClick(state: String?) {
        cartFragment.cartViewModel?.onPromoTapped(state ?: "")
    }

}
