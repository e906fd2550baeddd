/*
 * Callback that receives a finished list of cart updates to apply.
 */
package app.dine.suborder.cart.payment

import app.dine.checkout.cart.model.CartUpdate

interface CartItemsListener {
    fun onItemsReady(items: List<CartUpdate>)
}
