/*
 * Reacts to the cart order-items section being expanded or collapsed by posting events on the cart
 * view model. Expanding posts a snapshot of the current selection, special instructions and bill
 * summary, and collapsing posts an empty close event.
 */
package app.menucart.listeners

import app.analytics5.ConsumableEvent
import app.cart.billing.holders.CartOrderItemsViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment

class CartSelectionListener(private val cartFragment: CartFragment) : CartOrderItemsViewHolder.CartOrderItemsClickListener {
    override fun onExpandChanged(expandedState: Boolean) {
        cartFragment.cartViewModel?.apply {
            // isPriceChanged follows the expanded state on every call and is set before either
            // event is posted.
            isPriceChanged = expandedState
            if (expandedState) {
                // Selected items are grouped first, and each group then becomes one order-item row
                // collected into an ArrayList.
                val exposedCartItems = actionHandler.groupCartItems(
                    cartRepo.selectedItems
                ).mapTo(ArrayList()) {
                    actionHandler.createCartOrderItem(it, cartRepo)
                }

                // A missing special-instructions or bill-summary entry becomes null in the Triple
                // and does not stop the post.
                val specialInstructions = cartRepo.specialInstructions?.let {
                    actionHandler.createSpecialInstructions(it, cartRepo.specialInstruction)
                }
                val billItemData =
                    cartRepo.billSummaryItem?.let { actionHandler.createBillItem(it, true) }
                checkoutSnapshot.postValue(ConsumableEvent(Triple(exposedCartItems, specialInstructions, billItemData)))
            } else {
                closeEvent.postValue(ConsumableEvent(null))
            }
        }
    }
}
