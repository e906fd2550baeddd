/*
 * When run, gives the dessert add-on bottom sheet's peek and its top spacer the same height.
 */
package app.menucart.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.android.utils.ViewUtils

class DessertSuperAddOnPeekRunnable(
    private val fragment: DessertSuperAddOnFragment,
    private val topSpace: View
) : Runnable {
    override fun run() {
        // Sheet and view take 80% of the device height
        val height = (ViewUtils.getDeviceHeight() * 0.8).toInt()
        // topSpace's direct parent must be the bottom sheet view, as from() needs its behavior.
        // E.g. a 2000 px device gives peek and spacer 1600 px.
        val parent = topSpace.parent as View
        BottomSheetBehavior.from(parent)?.setPeekHeight(height)
        ViewUtils.setViewHeight(topSpace, height)
    }
}
