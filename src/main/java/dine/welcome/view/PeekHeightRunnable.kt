/*
 * Sets a bottom sheet's content view height and its parent's peek height to 60% of the screen
 * height; the view's parent must carry a BottomSheetBehavior.
 */
package dine.welcome.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

class PeekHeightRunnable(private val view: View) : Runnable {
    override fun run() {
        val height = (ViewUtils.getScreenHeight() * 0.6).toInt()
        BottomSheetBehavior.from(view.parent as View)?.setPeekHeight(height)
        ViewUtils.setViewHeight(view, height)
    }

}
