/*
 * Forwards checkout and payment taps on the GenericCartButton to the fragment's view model; when
 * the view model is null, the tap is ignored.
 */
package app.dine.suborder.cart.ui

import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(val fragment: DineSuborderCartFragment) : GenericCartButton.CartActionListener {
    override fun onCheckoutClick() {
        fragment.viewModel?.handleCheckoutClick()
    }

    override fun onPaymentClick() {
        fragment.viewModel?.handlePaymentClick()
    }

    /**
     * Taps on a disabled checkout button do nothing.
     */
    override fun onDisabledCheckoutClick() {}
}
