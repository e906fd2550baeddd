/*
 * Shows a ZDinePopupView on the host activity for each non-null ZDinePopupData emitted. A null
 * value, a fragment that is not added, or an activity that is finishing or destroyed each cause
 * the popup to be skipped without error.
 */
package app.dine.checkout.cart.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView

class PopupObserver<T>(private val fragment: DineCheckoutCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The nullable cast lets null through without throwing, unlike the non-null casts in the
        // other observers.
        val popupData = t as ZDinePopupData?
        popupData?.also { popupDataNonNull ->
            (fragment as? Fragment)?.let { fragment ->
                fragment.takeIf { fragmentNonNull -> fragmentNonNull.isAdded }?.let { newFra ->
                    newFra.activity?.let { act ->
                        act.takeUnless { frame -> frame.isFinishing || frame.isDestroyed }
                            ?.let { actNotNull ->
                                ZDinePopupView.show(
                                    actNotNull,
                                    popupDataNonNull
                                )
                            }
                    }
                }
            }
        }
    }
}
