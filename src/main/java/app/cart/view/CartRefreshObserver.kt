/*
 * Hides the cart fragment's loading state whenever any value arrives; the value itself is ignored.
 */
package app.cart.view

import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment

class CartRefreshObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        cartFragment.hideLoading()
    }
}
