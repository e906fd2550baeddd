/*
 * Runnable that caps the instructions sheet's content view at a maximum height, applying the cap
 * to both the view and its parent bottom sheet's peek height; a 2000 px screen gives a 1600 px
 * cap.
 */
package app.crystal.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.zomato.ui.android.utils.ViewUtils

class SheetHeightAdjuster(private val sheet: InstructionsBottomSheet, private val view: View) : Runnable {
    override fun run() {
        // The sheet may take at most 80% of the screen height
        val maxHeight = (ViewUtils.getScreenHeight() * 0.8).toInt()
        if (view.height > maxHeight) {
            // Shorter views are left untouched; the parent needs a BottomSheetBehavior, or
            // BottomSheetBehavior.from throws.
            val parent = view.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior?.peekHeight = maxHeight
            ViewUtils.setViewHeight(view, maxHeight)
        }
    }
}
