/*
 * Dismisses the cart fragment on every emission; the value, even null, is ignored.
 */
package app.privolia.checkout

import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import androidx.lifecycle.Observer

class DismissObserver(private val fragment: FWCartFragment) : Observer<Void> {
    override fun onChanged(value: Void?) {
        fragment.dismiss()
    }
}
