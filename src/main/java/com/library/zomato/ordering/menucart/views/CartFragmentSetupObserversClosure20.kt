/*
 * Replaces the cart item rows with the received list. The old rows are removed silently, the new
 * rows go into the position they held, and the whole list is then refreshed once.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartFragmentSetupObserversClosure20(private val cartFragment: CartFragment) : Function1<List<UniversalRvData>, Unit> {
    override fun invoke(cartItems: List<UniversalRvData>) {
        // Notification is skipped here because the single notifyDataSetChanged below redraws
        // everything.
        val cartItemRange = cartFragment.removeCartItems(cartFragment.adapter, shouldNotify = false)
        // When -1 comes back, no position is known, so the new rows are placed at the top of the
        // list.
        if (cartItemRange != -1) {
            cartFragment?.adapter?.getItems()?.addAll(cartItemRange, cartItems)
        } else {
            cartFragment?.adapter?.getItems()?.addAll(0, cartItems)
        }
        cartFragment.adapter.notifyDataSetChanged()
    }
}
