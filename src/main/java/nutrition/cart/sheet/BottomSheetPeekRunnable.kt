/*
 * Once run, this sets the bottom sheet's peek height and the content view's own height to the same
 * fixed share of the screen height.
 */
package nutrition.cart.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetPeekRunnable(val view: View) : Runnable {
    override fun run() {
        // The sheet is sized to 80% of the screen height.
        val height = (ViewUtils.getScreenHeight() * 0.8).toInt()
        // The cast needs the view to be attached, because a null parent throws here. That is why
        // this runs as a posted Runnable and not during inflation.
        val parentView = view.parent as View
        val behavior = BottomSheetBehavior.from(parentView)
        behavior?.setPeekHeight(height)
        ViewUtils.setViewHeight(view, height)
    }
}
