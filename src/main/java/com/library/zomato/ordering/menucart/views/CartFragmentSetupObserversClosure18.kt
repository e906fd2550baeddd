/*
 * For every order-item row that carries a FreebieOffer, sends the disable or enable stepper
 * payload, chosen by the incoming item's isStepperDisabled flag. Other rows get no notification,
 * and the list itself is not changed.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

// To disable or enable the stepper of free items on cart

class CartFragmentSetupObserversClosure18(private val cartFragment: CartFragment) : Function1<CartOrderItemData, Unit> {
    override fun invoke(orderItem: CartOrderItemData) {
        cartFragment.adapter.getItems().forEach { item ->
            if (item is CartOrderItemData && item.orderItem.offerData as? FreebieOffer != null) {
                // Passing a payload asks the adapter for a partial rebind of that row rather than
                // a full redraw.
                cartFragment.adapter.notifyItemChanged(
                    cartFragment.adapter.getItems().indexOf(item),
                    if (orderItem.orderItem.isStepperDisabled) CartOrderItemData.DisableStepperTapPayload
                    else CartOrderItemData.EnableStepperTapPayload
                )
            }
        }
    }
}
