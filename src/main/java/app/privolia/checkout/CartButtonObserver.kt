/*
 * Rebinds the cart fragment's cart button whenever new button data arrives.
 */
package app.privolia.checkout

import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import com.library.tonguestun.faworderingsdk.cart.ui.NewCartButton
import androidx.lifecycle.Observer

class CartButtonObserver(private val fragment: FWCartFragment): Observer<NewCartButton.CartButtonData2?> {
    override fun onChanged(data: NewCartButton.CartButtonData2?) {
        // Null emissions keep the previously bound data, and a missing binding also skips the
        // update.
        if (data == null) return
        fragment.binding?.cartButton?.bindData(data)
    }
}
