/*
 * Applies overlay-type values from a LiveData to the cart fragment's overlay view and posts a
 * follow-up runnable on that view whenever the type actually changes.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFragment

class CartOverlayObserver<T>(val fragment: CartFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        val fragment = fragment
        (value as Int?)?.let { type ->
            if (fragment.requireOverlayView().overlayType != type) {
                fragment.requireOverlayView().overlayType = type
                fragment.requireOverlayView().post(CartOverlayRunnable(this))
            }
        }
    }
}
