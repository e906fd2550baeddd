package com.library.zomato.ordering.menucart.views

/**
 * Saves the note typed in the special instructions sheet, with tracking.
 */
class CartFragmentSetupObserversClosure2 (private val cartFragment: CartFragment) : Function1<String, Unit> {
    override fun invoke(result: String) {
        cartFragment?.cartViewModel?.setSpecialInstructions(result, false)
    }
}
