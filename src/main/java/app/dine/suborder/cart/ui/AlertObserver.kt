/*
 * Shows a dine dialog for each emitted AlertActionData, but only while the fragment is added and
 * its activity is neither finishing nor destroyed; otherwise nothing is shown for that value.
 */
package app.dine.suborder.cart.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragmentObserveViewModelInlinedLetLambda7x1
import com.zomato.ui.lib.data.action.AlertActionData

class AlertObserver<T>(
    val fragment: DineSuborderCartFragment
) : Observer<T> {
    /**
     * The dialog's callback is a DineSuborderCartFragmentObserveViewModelInlinedLetLambda7x1 built
     * from this observer and the same data.
     */
    override fun onChanged(o: T?) {
        (o as AlertActionData)?.let { data ->
            fragment.takeIf(Fragment::isAdded)?.let { frag ->
                frag.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    DineUtils.showDineDialog(
                        activity,
                        data,
                        DineSuborderCartFragmentObserveViewModelInlinedLetLambda7x1(this, data)
                    )
                }
            }
        }
    }
}
