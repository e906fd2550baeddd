/*
 * On show, finds the bottom sheet's design frame and forces its behavior to the expanded state, so
 * the sheet opens fully rather than peeking.
 */
package app.ui.cost

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.R

object DialogShowListener : DialogInterface.OnShowListener {
  override fun onShow(dialog: DialogInterface?) {
    val d = dialog
    // Must be attached only to a BottomSheetDialog; the cast fails for any other dialog, and for
    // null.
    val bottomSheet =
      (d as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
    bottomSheet ?: return
    val behavior = BottomSheetBehavior.from(bottomSheet)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }
}
