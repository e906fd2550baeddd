/*
 * A no-argument callback whose invocation has no effect, for places needing a handler.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

object CyraTixViewModelShowConfirmDialogAndPlaceOrderPlaceOrderProgressDataClosure2 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
