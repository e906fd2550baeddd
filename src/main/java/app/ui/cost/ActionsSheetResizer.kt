/*
 * Limits an actions sheet to the smaller of its laid-out height and the screen height times
 * sheet.dimAlpha. It applies that limit as both the parent's BottomSheetBehavior peek height and
 * the view's own layout height.
 */
package app.ui.cost

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.zomato.ui.android.utils.ViewUtils

internal class ActionsSheetResizer
(private val sheet: ActionsBottomSheet, private val view: View) : Runnable
{
    override fun run()
    {
        val h = view.height

        // For example, a 1800px view on a 2000px screen with dimAlpha 0.8 gets 1600.
        val maxh = Math.min(h, (ViewUtils.getScreenHeight() * sheet.dimAlpha).toInt())
        val b = BottomSheetBehavior.from(view.parent as View)
        b?.peekHeight = maxh

        view.layoutParams.height = Math.min(h, (ViewUtils.getScreenHeight() * sheet.dimAlpha).toInt())
        // Assigning the same params object back makes the view request a layout, so the new height
        // takes effect.
        view.layoutParams = view.layoutParams
    }
}
