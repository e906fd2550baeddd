/*
 * Runnable that sets a bottom sheet's view height and peek height to the same value, so the
 * collapsed sheet already shows the whole view.
 */
package app.ralrerio.cartpage.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

class SheetHeightApplier(
    val view: View
) : Runnable {

    // Sizes the bottom sheet to 80% of the screen height
    override fun run() {
        // Example: a 2000 px screen gives 1600, and toInt truncates any fraction.
        val height = (ViewUtils.getScreenHeight() * 0.8).toInt()
        // The view's parent must be a View that carries a BottomSheetBehavior, or from throws.
        val sheetBehavior = BottomSheetBehavior.from((view.parent as View))
        sheetBehavior?.setPeekHeight(height)
        ViewUtils.setViewHeight(view, height)
    }
}
