package com.library.zomato.ordering.menucart.views

import f.j.b.f.h.a.um
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure6(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        with(cartFragment) {
            cartViewModel?.apply {
                // The single-serve flag is read from the repo's current items.
                if (cartRepo.isFlowSingleServe == true) {
                    cartRepo.calculateCart()
                }
            }
        }
    }
}
