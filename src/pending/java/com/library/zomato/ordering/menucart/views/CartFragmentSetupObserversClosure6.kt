package com.library.zomato.ordering.menucart.views

import f.j.b.f.h.a.um
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure6(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        with(cartFragment) {
            cartViewModel?.apply {
                // Single-serve state must be checked before it is read below; otherwise a stale
                // flag decides whether to refresh.
                checkForSingleServeFlow(cartRepo)
                if (cartRepo.isFlowSingleServe == true) {
                    cartRepo.calculateCart()
                }
            }
        }
    }
}
