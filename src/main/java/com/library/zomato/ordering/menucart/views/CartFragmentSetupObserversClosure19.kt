/*
 * Shows each message it receives as a toast on the cart fragment.
 */
package com.library.zomato.ordering.menucart.views

class CartFragmentSetupObserversClosure19(private val cartFragment: CartFragment) : Function1<String, Unit> {
    override fun invoke(message: String) {
        cartFragment.showToast(message)
    }
}
