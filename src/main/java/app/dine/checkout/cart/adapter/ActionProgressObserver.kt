/*
 * Starts the fragment's action animation for each non-null DineActionProgressData this observer
 * receives; null emissions are ignored.
 */
package app.dine.checkout.cart.adapter

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData

class ActionProgressObserver<T>(val fragment: DineCheckoutCartFragment) : Observer<T>{
    override fun onChanged(t: T) {
        (t as DineActionProgressData?)?.let {
            fragment.actionAnimationHelper.startAnimation(it)
        }
    }

}
