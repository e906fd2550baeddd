/*
 * Shows or hides the fragment's cart button as cart button data arrives: non-null data is bound
 * and shown, while null hides the button.
 */
package app.gold.cart.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.library.zomato.ordering.menucart.NewCartButton

class CartButtonDataObserver<T>(val fragment: CyraTixFragment) :
    Observer<NewCartButton.CartButtonData?> {
    override fun onChanged(data: NewCartButton.CartButtonData?) {
        fragment.binding?.cartButton?.apply {
            visibility = if (data != null) {
                bind(data)
                // Posting defers the height update until after this change is handled on the
                // view's queue, and it is skipped when the fragment has no view.
                fragment.view?.post(BottomSheetHeightRunnable(fragment))
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
