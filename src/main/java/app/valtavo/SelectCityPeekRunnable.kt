/*
 * Sizes a select-city view and its enclosing bottom sheet so that the sheet peeks at, and the view
 * fills, 80% of the screen height.
 */
package app.valtavo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.tonguestun.faworderingsdk.location.selectcity.FWSelectCityFragment
import com.zomato.ui.android.utils.ViewUtils

class SelectCityPeekRunnable(val fragment: FWSelectCityFragment,val view:View): Runnable {
    override fun run() {
        // Peek at 80% of the screen height
        val height = (ViewUtils.getScreenHeight() * 0.8f).toInt()
        // The view's parent must carry a BottomSheetBehavior, or from() throws.
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior?.setPeekHeight(height)
        ViewUtils.setViewHeight(view, height)
    }
}
