/*
 * Observer of a network status that branches on the ordinal of Resource.Status. Reordering that
 * enum changes which branch runs.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.Resource
import f.j.b.f.h.a.um
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure5(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (Resource.Status) -> Unit {
    override fun invoke(it: Resource.Status) {
        with(cartFragment) {
            cartViewModel?.apply {
                when (it.ordinal) {
                    // Ordinal 0 recalculates the cart and resets impressionTracked to false.
                    0 -> {
                        cartRepo.calculateCart()
                        impressionTracked = false
                    }
                    // Ordinal 1 posts an error result with an empty message and no data.
                    1 -> {
                        cartRepo.cartResult.postValue(Resource.error("", null))
                    }
                    // Ordinal 2 posts a loading result, and any other ordinal does nothing.
                    2 -> {
                        cartRepo.cartResult.postValue(Resource.loading(null))
                    }
                }
            }
        }
    }
}
