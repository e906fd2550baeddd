/*
 * A Runnable that caps the sheet at a share of the screen height and applies the result as both
 * peek height and view height.
 */
package welvetro.internal

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.ui.android.utils.ViewUtils

internal class BottomSheetHeightUpdater(private val bottomSheet: WelveTro) : Runnable {
    override fun run() {
        val sheetView = bottomSheet.view ?: return
        var maxHeight = sheetView.height

        // The sheet never grows beyond the configured share of the screen height
        var newPeekHeight = (ViewUtils.getScreenHeight() * bottomSheet.heightRatio).toInt()

        // Keeps the smaller value. For example, a 2000 px screen at ratio 0.8 gives 1600, so an
        // 1800 px sheet shrinks to 1600 and a 1200 px sheet stays at 1200.
        newPeekHeight = if (maxHeight > newPeekHeight) newPeekHeight else maxHeight

        val bottomSheetBehavior =
            BottomSheetBehavior.from(sheetView.parent as View)
        bottomSheetBehavior?.setPeekHeight(newPeekHeight)

        ViewUtils.setViewHeight(sheetView, newPeekHeight)
    }
}
