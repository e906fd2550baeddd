/*
 * Pushes each new list into the cart fragment's adapter unless the view model reports a payment in
 * progress; in that case the update is dropped, not queued.
 */
package app.cart.view

import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import app.cart.coroutines.CartPageView

class CartListObserver<T>(val viewModel: CartPageView, val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(p0: T) {
        cartFragment.apply {
            if (!viewModel.isPaymentInProgress) {
                this.adapter.setItems(p0 as List<Nothing>)
            }
        }
    }
}
