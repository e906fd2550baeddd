/*
 * Handles one updated cart order item by walking every row in the adapter's list and refreshing
 * the stepper tap state of each order-item row from the incoming item's flag. It then replaces the
 * first row that matches the incoming item: cake items match by uuid, and other items match by
 * having the same variants. A matched row whose quantity is now zero, and that is not flagged to
 * always show on checkout, is removed from the list and the adapter is told. Otherwise the matched
 * row is redrawn.
 */
package com.library.zomato.ordering.menucart.views

import app.menu.curation.CartUtils
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

class CartFragmentSetupObserversClosure17(private val cartFragment: CartFragment) : Function1<CartOrderItemData, Unit> {
    override fun invoke(orderItem: CartOrderItemData) {
        // Stays true after the first match, so later rows that also match only get the stepper
        // payload and keep their old order item.
        var cartItemModified = false

        val adapter = cartFragment.adapter
        val iterator = adapter.getItems().iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is CartOrderItemData) {
                // This looks up the row's position in the current list, so after an earlier
                // removal in this pass the positions of later rows already reflect the shift the
                // adapter was told about.
                val index = adapter.getItems().indexOf(item)
                // For all items reset and apply latest Flag value
                adapter.notifyItemChanged(
                    index,
                    if (orderItem.isDisableStepper == true) CartOrderItemData.DisableStepperTapPayload
                    else CartOrderItemData.EnableStepperTapPayload
                )

                // Update the first matching item (cake items are matched by uuid)
                if (cartItemModified.not() && (if (orderItem.orderItem.isCakeItem) orderItem.orderItem.uuid == item.orderItem.uuid
                            else CartUtils.isSameItemVariants(orderItem.orderItem, item.orderItem))) {
                    item.orderItem = orderItem.orderItem
                    if (orderItem.orderItem.quantity == 0 && orderItem.orderItem.isAlways_show_on_checkout.not()) {
                        // Removing through the iterator keeps the loop valid; removing from the
                        // list directly while iterating would throw
                        // ConcurrentModificationException.
                        iterator.remove()
                        adapter.notifyItemRemoved(index)
                    } else {
                        adapter.notifyItemChanged(index)
                    }
                    cartItemModified = true
                }
            }
        }
    }
}
