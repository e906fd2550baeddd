/*
 * Observer callback that passes each cart dialog data it receives straight to the fragment's
 * showCartDialog.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

class CartFragmentSetupObserversClosure16(val fragment: CartFragment) : Function1<CartDialogData, Unit> {
    override fun invoke(dialogData: CartDialogData) {
        fragment.showCartDialog(dialogData)
    }
}
