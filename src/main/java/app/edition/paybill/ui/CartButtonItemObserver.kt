/*
 * Wraps incoming payment data in new cart button data and shows it on the fragment's cart button.
 * Checkout is enabled unless the state's amount is exactly zero, and a null amount leaves it
 * enabled.
 */
package app.edition.paybill.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonItemObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val paymentData = data as? GenericCartButton.GenericPaymentData ?: return

        val buttonData = GenericCartButton.CartButtonData2().also {
            it.checkoutEnabled = fragment.viewModel.state.amount != 0f
            it.paymentData = paymentData
        }
        fragment.cartButton?.setCartButtonData(buttonData)
    }
}
