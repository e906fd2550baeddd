/*
 * Observer that ignores its value. When a view model exists, it clears clearEvent for an empty
 * cart and recalculates the cart otherwise.
 */
package com.library.zomato.ordering.menucart.views

import f.j.b.f.h.a.um
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure49(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        with(cartFragment) {
            cartViewModel?.apply {
                // A null isCartEmpty does not equal true, so it leads to recalculation.
                if (cartRepo.isCartEmpty == true) {
                    clearEvent.value = null
                } else {
                    cartRepo.calculateCart()
                }
            }
        }
    }
}
