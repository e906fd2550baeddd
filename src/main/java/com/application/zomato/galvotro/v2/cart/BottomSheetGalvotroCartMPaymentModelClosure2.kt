/*
 * Zero-argument factory that builds a new CartViewImpl every time it is invoked.
 */
package com.application.zomato.galvotro.v2.cart

import app.galvotro.cart.ui.CartViewImpl

object BottomSheetGalvotroCartMPaymentModelClosure2 : () -> CartViewImpl {
    override fun invoke(): CartViewImpl {
        return CartViewImpl()
    }
}
