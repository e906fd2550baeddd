/*
 * Opens a DineBottomSheet for each emitted ZDineBottomSheetData while the fragment is added and
 * its activity is alive, wiring a BottomSheetListener so the sheet's result reaches the view model
 * through this observer's fragment.
 */
package app.dine.suborder.cart.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment

class BottomSheetObserver<T>(
    val fragment: DineSuborderCartFragment
) : Observer<T> {
    override fun onChanged(o: T?) {
        (o as ZDineBottomSheetData)?.let { data ->
            fragment.takeIf(Fragment::isAdded)?.let { frag ->
                frag.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    // The sheet is shown on the activity's supportFragmentManager under the tag
                    // "DineBottomSheet", not on the fragment's child manager.
                    DineBottomSheet(data, BottomSheetListener(this, data)).show(
                        it.supportFragmentManager,
                        "DineBottomSheet"
                    )
                }
            }
        }
    }
}
