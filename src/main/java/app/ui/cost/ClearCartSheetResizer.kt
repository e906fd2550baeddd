/*
 * Sizes the clear-cart sheet to its header and button rows alone. It gives the root a pico
 * elevation, then sums the two rows' measured heights and uses the total as both the
 * BottomSheetBehavior peek height and the view's height.
 */
package app.ui.cost

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.android.utils.ViewUtils
import app.utils.ResourceHelper

internal class ClearCartSheetResizer
(private val sheet: ClearCartBottomSheet, private val view: View) : Runnable
{
    override fun run()
    {
        val root = view.findViewById<ConstraintLayout>(R.id.root)

        root?.elevation = ResourceHelper.getDimension2(R.dimen.sushi_spacing_pico)

        // requireView throws if the sheet has no view, and measuredHeight is 0 before measurement,
        // so this must run after layout.
        val h1 =  sheet.requireView().findViewById<LinearLayout>(R.id.header_layout).measuredHeight
        val h2 = sheet.requireView().findViewById<LinearLayout>(R.id.button_layout).measuredHeight

        val maxh = h1 + h2

        val b = BottomSheetBehavior.from(view.parent as View)
        b?.peekHeight = maxh

        ViewUtils.setViewHeight(view, maxh)
    }
}
