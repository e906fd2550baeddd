/*
 * Maps the cart button's checkout and payment taps to onCheckoutClicked and onPaymentClicked on
 * the fragment's view model; a tap on a disabled checkout does nothing.
 */
package app.dine.checkout.cart.adapter

import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(
    val fragment: DineCheckoutCartFragment
) : GenericCartButton.CartActionListener {

    override fun onCheckoutClick() {
        fragment.viewModel?.onCheckoutClicked()
    }

    override fun onDisabledCheckoutClick() {
    }

    override fun onPaymentClick() {
        fragment.viewModel?.onPaymentClicked()
    }
}
