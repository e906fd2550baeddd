/*
 * Routes cart button clicks to the sheet's view model: the checkout click calls onCancel, the
 * payment click calls onCheckout, and nothing runs when the view model is null.
 */
package app.tips.cart

import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(val bottomSheet: TipsCartBottomSheet) : GenericCartButton.CartActionListener {
    override fun onCheckoutClick() {
        bottomSheet.viewModel?.onCancel()
    }

    override fun onPaymentClick() {
        bottomSheet.viewModel?.onCheckout()
    }

    /**
     * A click on the disabled checkout does nothing.
     */
    override fun onDisabledCheckoutClick() {}
}
