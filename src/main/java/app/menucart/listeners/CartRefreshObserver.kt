/*
 * On every observed change, whatever its value, removes the cart items through the fragment's
 * required adapter.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFragment

class CartRefreshObserver<T>(private val fragment: CartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.removeCartItems(CartFragment.requireAdapter(fragment), true)
    }
}
