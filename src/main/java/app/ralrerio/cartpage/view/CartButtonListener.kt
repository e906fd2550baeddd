/*
 * Forwards the cart button's three taps to the fragment's view model: checkout calls onStart, the
 * disabled checkout calls onBackPressed and payment calls onRetry. Nothing happens while the view
 * model is null.
 */
package app.ralrerio.cartpage.view

import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(
    val fragment: RalreRioCartFragment
) : GenericCartButton.CartActionListener {

    override fun onCheckoutClick() {
        fragment.viewModel?.onStart()
    }

    override fun onDisabledCheckoutClick() {
        fragment.viewModel?.onBackPressed()
    }

    override fun onPaymentClick() {
        fragment.viewModel?.onRetry()
    }
}
