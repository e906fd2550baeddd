/*
 * Connects cart item row actions to the cart fragment's view model. Increments add the item at its
 * index, and decrements report it as removed. Error messages show only the body as a toast and
 * drop the title. Removal, super add-on removal and customisation edits do nothing, and
 * incrementing is always allowed.
 */
package app.menucart.listeners

import app.cart.billing.holders.CartItemViewHolder
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.views.CartFragment

class CartItemActionListener2(private val fragment: CartFragment): CartItemViewHolder.CartActionListener {
    override fun onItemRemoved(item: OrderItem, quantity: Int) {}

    override fun onItemIncremented(item: OrderItem, index: Int) {
        fragment.cartViewModel?.addItemToCart(item, index, false)
    }

    override fun onSuperAddOnRemoved(item: OrderItem, index: Int) {
    }

    override fun onItemDecremented(item: OrderItem, index: Int) {
        fragment.cartViewModel?.onCartItemRemoved(item, index)
    }

    override fun onEditCustomisation(item: OrderItem, index: Int) {
    }

    override fun showErrorMessage(title: String, body: String) {
        CartFragment.showToast(fragment, body)
    }

    override fun canIncrementItem(item: OrderItem): Boolean {
        return true
    }
}
