/*
 * Drives the cart button's loader from a Boolean stream, treating null as false; nothing happens
 * while the fragment has no binding.
 */
package app.gold.cart.callbacks

import androidx.lifecycle.Observer
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment

class CartButtonEnabledObserver<T>(val fragment: CyraTixFragment) :
    Observer<Boolean> {
    override fun onChanged(isEnabled: Boolean?) {
        fragment.binding?.cartButton?.apply {
            showLoader(isEnabled ?: false)
        }
    }
}
