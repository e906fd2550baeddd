/*
 * Every emission, null included, makes the CartFragment's cart button visible, and only non-null
 * NewCartButton.CartButtonData is bound to it; a value of any other type fails the cast.
 */
package app.menucart.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.views.CartFragment

class CartButtonObserver<T> (private val cartFragment: CartFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        CartFragment.requireCartButton(cartFragment).visibility = View.VISIBLE
        (t as NewCartButton.CartButtonData?)?.let {
            CartFragment.requireCartButton(cartFragment).bind(it)
        }
    }
}
