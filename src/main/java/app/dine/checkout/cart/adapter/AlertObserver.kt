/*
 * Shows a dine dialog on the host activity for each AlertActionData emitted, provided the fragment
 * is added and its activity is neither finishing nor destroyed.
 */
package app.dine.checkout.cart.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragmentObserveViewModelInlinedLetLambda5x1
import com.zomato.ui.lib.data.action.AlertActionData

class AlertObserver<T>(val fragment: DineCheckoutCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The value must be a non-null AlertActionData, or the cast throws; the same data and this
        // observer are also passed into the
        // DineCheckoutCartFragmentObserveViewModelInlinedLetLambda5x1 callback given to
        // showDineDialog.
        val data = t as AlertActionData
        (fragment as? Fragment)?.let { newfrag ->
            newfrag.takeIf { fragment -> fragment.isAdded }?.let { actfrag ->
                actfrag.activity?.let { act ->
                    act.takeUnless { it.isFinishing || it.isDestroyed }?.let { actNotNull ->
                        DineUtils.showDineDialog(
                            actNotNull,
                            data,
                            DineCheckoutCartFragmentObserveViewModelInlinedLetLambda5x1(this, data)
                        )
                    }
                }
            }
        }
    }
}
