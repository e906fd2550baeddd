/*
 * Connects cart item row events to the suborder cart. Increments and decrements go to the
 * fragment's view model, and error messages become short toasts. Removal, customisation edits and
 * super add-on removal do nothing here. No handler uses the row position.
 */
package app.dine.suborder.cart.ui

import android.widget.Toast
import app.cart.billing.holders.CartItemViewHolder
import app.utils.checkOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment

class CartItemListener(
    private val fragment: DineSuborderCartFragment
) : CartItemViewHolder.CartActionListener {
    override fun onItemIncremented(
        orderItem: OrderItem,
        position: Int
    ) {
        fragment.viewModel?.incrementItem(orderItem)
    }

    override fun onItemDecremented(
        orderItem: OrderItem,
        position: Int
    ) {
        fragment.viewModel?.decrementItem(orderItem)
    }

    override fun onItemRemoved(
        orderItem: OrderItem,
        position: Int
    ) {

    }

    override fun onEditCustomisation(
        orderItem: OrderItem,
        position: Int
    ) {

    }

    override fun onSuperAddOnRemoved(
        orderItem: OrderItem,
        position: Int
    ) {

    }

    override fun showErrorMessage(title: String, message: String) {
        // Empty or whitespace-only messages show nothing, and the title is never shown at all.
        if (message.isBlank()) {
            return
        }

        (if (fragment.isAdded) fragment else null)?.let {
            val activity = it.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun canIncrementItem(orderItem: OrderItem): Boolean {
        // The result of checkOrderItem is not used, and true is returned whenever that call
        // completes.
        checkOrderItem(orderItem)
        return true
    }
}
