/*
 * Calls the host activity's onBackPressed whenever the observed value changes, provided the
 * fragment is added and its activity is neither finishing nor destroyed.
 */
package app.dine.checkout.cart.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment

class BackPressObserver<T>(private val fragment: DineCheckoutCartFragment) : Observer<T> {
    /**
     * The emitted value is never read, so any emission triggers the back press, null included.
     */
    override fun onChanged(t: T) {
        (fragment as? Fragment)?.let { newFra ->
            newFra.takeIf { fragN1 -> fragN1.isAdded }?.let { newFra2 ->
                newFra2.activity?.let { act ->
                    act.takeUnless { act -> act.isFinishing || act.isDestroyed }?.let { newAct ->
                        newAct.onBackPressed()
                    }
                }
            }
        }
    }
}
