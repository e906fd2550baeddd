/*
 * Observer that ignores the emitted value and asks the view model, if there is one, to apply
 * cached charges.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure48(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        with(cartFragment) {
            cartViewModel?.applyCachedCharges()
        }
    }
}
