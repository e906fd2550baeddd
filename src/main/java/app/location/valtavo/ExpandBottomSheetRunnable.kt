/*
 * Sets the bottom sheet's peek height and its content view's height to the same fraction of the
 * screen height when run.
 */
package app.location.valtavo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.tonguestun.faworderingsdk.location.valtavo.ValtaVoFragment
import com.zomato.ui.android.utils.ViewUtils

class ExpandBottomSheetRunnable(
    private val fragment: ValtaVoFragment,
    private val view: View
) : Runnable {
    override fun run() {
        // Bottom sheet takes 70% of the screen height
        val height = ViewUtils.getScreenHeight().toFloat() * 0.7f
        // BottomSheetBehavior.from throws unless this parent holds a BottomSheetBehavior.
        val parent = view.parent as View
        val bottomSheetBehavior: BottomSheetBehavior<*>? = BottomSheetBehavior
            .from(parent)
        // Example: a 2000 px screen gives 1400.0f, truncated to 1400 px for both calls.
        bottomSheetBehavior?.setPeekHeight(
            height.toInt()
        )
        ViewUtils.setViewHeight(view, height.toInt())
    }
}
