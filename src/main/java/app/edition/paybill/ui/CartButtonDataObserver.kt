/*
 * Pushes incoming cart button data to the fragment's cart button, first switching checkout off
 * when the state's amount is zero.
 */
package app.edition.paybill.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonDataObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val buttonData = data as? GenericCartButton.CartButtonData2 ?: return

        with(buttonData) {
            // This mutates the incoming object. A disabled checkout stays disabled, and an enabled
            // one stays enabled only for a non-zero amount; a null amount counts as non-zero.
            if (checkoutEnabled) checkoutEnabled = fragment.viewModel.state.amount != 0f
            fragment.cartButton?.setCartButtonData(this)
        }
    }
}
