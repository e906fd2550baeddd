/*
 * When run, sizes a bottom sheet by setting both the parent BottomSheetBehavior's peek height and
 * the view's own height to the same value.
 */
package app.dine.suborder.cart.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetPeekRunnable(private val view: View):
    Runnable {
    override fun run() {
        // 80% of the screen height
        val height = (ViewUtils.getScreenHeight() * 0.8).toInt()
        val behavior: BottomSheetBehavior<*>? =
            BottomSheetBehavior.from(view.parent as View)
        behavior?.setPeekHeight(height)
        ViewUtils.setViewHeight(view, height)
    }
}
