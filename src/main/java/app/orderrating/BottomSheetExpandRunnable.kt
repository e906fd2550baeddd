/*
 * Makes a bottom sheet fill the screen when run, by setting its peek height to the screen height
 * and resizing the sheet view to that height.
 */
package app.orderrating

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingDialogFragment
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetExpandRunnable(private val fragment: OrderRatingDialogFragment, private val view: View) :
    Runnable {
    override fun run() {
        val height = ViewUtils.getScreenHeight()
        // The view's parent must be a View that carries a BottomSheetBehavior, otherwise this
        // lookup fails.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        if (behavior != null) {
            behavior.setPeekHeight(height)
        }
        ViewUtils.setViewHeight(view, ViewUtils.getScreenHeight())
    }
}
