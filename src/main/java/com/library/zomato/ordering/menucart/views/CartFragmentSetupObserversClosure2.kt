package com.library.zomato.ordering.menucart.views

/**
 * Passes the result to the view model with false as the second argument.
 */
class CartFragmentSetupObserversClosure2 (private val cartFragment: CartFragment) : Function1<String, Unit> {
    override fun invoke(result: String) {
        cartFragment?.cartViewModel?.saveDeliveryInstructions(result, false)
    }
}
