/*
 * Limits the input sheet to the smaller of its laid-out height and the screen height times
 * sheet.heightRatio. It uses that value as both the parent's BottomSheetBehavior peek height and
 * the view's layout height.
 */
package app.ui.cost

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.ui.android.utils.ViewUtils

internal class ViewPostAction
(val sheet: InputTextBottomSheet, val view: View) : Runnable
{
    override fun run()
    {
        val h = view.height

        val maxh = Math.min(h, (ViewUtils.getScreenHeight() * sheet.heightRatio).toInt())

        val b = BottomSheetBehavior.from(view.parent as View)
        b?.peekHeight = maxh

        view.layoutParams.height = maxh
        // Assigning the params back makes the view request a layout with the new height.
        view.layoutParams = view.layoutParams
    }
}
