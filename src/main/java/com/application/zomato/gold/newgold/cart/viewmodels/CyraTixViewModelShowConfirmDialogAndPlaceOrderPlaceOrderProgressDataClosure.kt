/*
 * Used as a no-argument callback: marks the view model's next action as PLACE_ORDER, then asks its
 * interaction to place the order.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import app.gold.cart.payment.CyraTixViewModel
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType

class CyraTixViewModelShowConfirmDialogAndPlaceOrderPlaceOrderProgressDataClosure(private val interaction: CyraTixViewModel) : () -> Unit {
    override fun invoke() {
        interaction.nextActionType = NextActionType.PLACE_ORDER
        interaction.interaction.placeOrder()
    }
}
