/*
 * Sizes the customisation sheet to its view's current height when invoked, capped at sheetRatio of
 * the device height. The same value is applied as the bottom sheet's peek height and as the view
 * height. Nothing happens while the sheet has no view.
 */
package com.zomato.library.nutrition.pages.customisation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nutrition.customisation.CustomisationItemsObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

internal class NutritionCustomisationSheetObserveEventsClosure1x1(
    private val observer: CustomisationItemsObserver<*>
) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        val sheet = observer.sheet
        sheet.view?.let {
            var height: Int = it.height
            // The sheet never grows beyond its share of the screen height
            val maxHeight: Int = (ViewUtils.getDeviceHeight() * sheet.sheetRatio).toInt()

            // For example, with a device height of 2000 and a sheetRatio of 0.7 the cap is 1400. A
            // 1600 view is cut to 1400, while a 900 view keeps 900.
            if (height > maxHeight) height = maxHeight

            BottomSheetBehavior.from(it.parent as View)?.peekHeight = height

            ViewUtils.setViewHeight(it, height)
        }
    }
}
