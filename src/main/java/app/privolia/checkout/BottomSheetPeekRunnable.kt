/*
 * Sizes a bottom sheet's peek height and its content view to the same part of the screen height,
 * e.g. 1600 px on a 2000 px screen.
 */
package app.privolia.checkout

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetPeekRunnable(
    val fragment: FWCartFragment,
    val  view: View
) : Runnable {
    override fun run() {
        // Sheet and view take 80% of the screen height
        val peekHeight = (0.8f * ViewUtils.getScreenHeight()).toInt()
        // The view must already have a parent carrying a BottomSheetBehavior, otherwise the cast
        // or from() throws.
        val sheetBehavior = BottomSheetBehavior.from(view.parent as View)
        sheetBehavior?.setPeekHeight(peekHeight)
        ViewUtils.setViewHeight(view, peekHeight)
    }
}
