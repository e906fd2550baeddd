/*
 * Observer that passes each CartDialogData emission straight to the fragment's showCartDialog.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure45(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (CartDialogData) -> Unit {
    override fun invoke(it: CartDialogData) {
        cartFragment.showCartDialog(it)
    }
}
