/*
 * Shows a dine dialog built from the alertActionData of each emitted
 * DineSuborderCartErrorDialogData, while the fragment is added and its activity is neither
 * finishing nor destroyed.
 */
package app.dine.suborder.cart.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragmentObserveViewModelInlinedLetLambda9x1

class ErrorDialogObserver<T>(
    val fragment: DineSuborderCartFragment
) : Observer<T> {
    override fun onChanged(o: T?) {
        (o as DineSuborderCartErrorDialogData)?.let { data ->
            fragment.takeIf(Fragment::isAdded)?.let { frag ->
                frag.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    // Unlike AlertObserver, the callback
                    // DineSuborderCartFragmentObserveViewModelInlinedLetLambda9x1 is built from
                    // the error data alone, without this observer.
                    DineUtils.showDineDialog(
                        it,
                        data.alertActionData,
                        DineSuborderCartFragmentObserveViewModelInlinedLetLambda9x1(data)
                    )
                }
            }
        }
    }
}
