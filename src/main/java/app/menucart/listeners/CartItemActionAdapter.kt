/*
 * Forwards cart row actions to the fragment's cartViewModel and does nothing when that model is
 * null. Increments add the item with true as the third argument. Decrements and super add-on
 * removals both call onCartItemRemoved with a null position. Errors show only the message as a
 * toast, and the title is dropped. canIncrementItem always allows the increment.
 */
package app.menucart.listeners

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.views.CartFragment
import app.cart.billing.holders.CartItemViewHolder

class CartItemActionAdapter(val cartFragment: CartFragment) : CartItemViewHolder.CartActionListener {
    override fun onItemIncremented(orderItem: OrderItem, position: Int) {
        cartFragment.cartViewModel?.addItemToCart(orderItem, position, true)
    }

    override fun onItemDecremented(orderItem: OrderItem, position: Int) {
        cartFragment.cartViewModel?.onCartItemRemoved(orderItem, null)
    }

    override fun onItemRemoved(orderItem: OrderItem, position: Int) {
    }

    override fun onSuperAddOnRemoved(orderItem: OrderItem, position: Int) {
        cartFragment.cartViewModel?.onCartItemRemoved(orderItem, null)
    }

    override fun canIncrementItem(orderItem: OrderItem): Boolean {
        return true
    }

    override fun showErrorMessage(errorTitle: String, errorMessage: String) {
        cartFragment.showToast(errorMessage)
    }

    override fun onEditCustomisation(orderItem: OrderItem, position: Int) {

    }

}
