/*
 * Shows a DineBottomSheet for each ZDineBottomSheetData emitted, replacing any sheet already shown
 * under the same fragment-manager tag. This happens only while the fragment is added and its
 * activity is alive. The new sheet's BottomSheetListener keeps a reference back to this observer,
 * which is how it reaches the fragment's view model.
 */
package app.dine.checkout.cart.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

class BottomSheetObserver<T>(val fragment: DineCheckoutCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The value must be a non-null ZDineBottomSheetData, or the cast throws.
        val data = t as ZDineBottomSheetData
        data.also { dataNonNull ->
            (fragment as? Fragment)?.also { fragment ->
                fragment.takeIf { fragmentNonNull -> fragmentNonNull.isAdded }?.also { frag ->
                    frag.activity?.let { act ->
                        act.takeUnless { it.isFinishing || it.isDestroyed }?.also { actNotNull ->
                            val tag = "DineBottomSheet"
                            // The previous sheet is found through the same tag that show uses
                            // below, so at most one sheet is tracked under it.
                            val currFrag = actNotNull.supportFragmentManager.findFragmentByTag(tag)
                            (currFrag as? DineBottomSheet)?.also { currFragNotNullAndDineBottomSheet ->
                                currFragNotNullAndDineBottomSheet.listener = null
                                // Clearing the listener before dismiss means the replaced sheet no
                                // longer calls back into this observer.
                                currFragNotNullAndDineBottomSheet.dismiss()
                            }
                            DineBottomSheet(
                                data = dataNonNull,
                                listener = BottomSheetListener(this, dataNonNull)
                            ).show(actNotNull.supportFragmentManager, tag)
                        }
                    }
                }
            }
        }
    }
}
