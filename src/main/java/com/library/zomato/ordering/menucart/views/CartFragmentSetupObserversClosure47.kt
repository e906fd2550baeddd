/*
 * Observer that unpacks a pair of a flag and optional payment failure data. It passes both, in
 * order, to updatePaymentFailure, and the data may be null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartPaymentFailureData
import kotlin.Pair
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure47(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (Pair<Boolean, CartPaymentFailureData?>) -> Unit {
    override fun invoke(pair: Pair<Boolean, CartPaymentFailureData?>) {
        with(cartFragment) {
            updatePaymentFailure(pair.first, pair.second)
        }
    }
}
