/*
 * On show, sets the sheet's peek height to its current height, so the collapsed state shows all of
 * it, then posts a layout request.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.clevertap.android.sdk.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object ShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Fails for any other dialog type, and the !! below fails if there is no sheet view.
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val parent = bottomSheet.parent as CoordinatorLayout
        val behaviour = BottomSheetBehavior.from(bottomSheet) as BottomSheetBehavior<FrameLayout?>
        behaviour.setPeekHeight(bottomSheet.getHeight())
        parent.post(RequestLayoutRunnable(parent))
    }
}
