/*
 * Shows the bottom sheet data emitted by the view model, keeping at most one sheet open under a
 * fixed tag.
 */
package app.dine.tablereview.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment

/**
 * Bottom sheet
 */
class BottomSheetObserver<T>(val fragment: DineTableReviewFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val data = t as ZDineBottomSheetData
        // Like the other observers, it skips the work when the fragment is detached or the
        // activity is finishing or destroyed.
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !(it.isFinishing or it.isDestroyed) }?.let { activity ->
            with(activity) {
                (supportFragmentManager.findFragmentByTag("DineBottomSheet") as? DineBottomSheet)?.run {
                    // The old sheet's listener is cleared before dismissing, so its callbacks no
                    // longer reach this fragment's view model.
                    this.listener = null
                    dismiss()
                }

                // The new sheet is shown under the same tag, so the next emission can find it and
                // replace it.
                DineBottomSheet(data, BottomSheetListener(this@BottomSheetObserver, data)).run {
                    show(supportFragmentManager, "DineBottomSheet")
                }
            }
        }
    }
}
