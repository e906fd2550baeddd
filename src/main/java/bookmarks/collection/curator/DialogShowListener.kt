/*
 * Expands a bottom-sheet dialog as soon as it is shown, by finding its design_bottom_sheet
 * container and setting that view's BottomSheetBehavior state. As an object, it keeps no state and
 * can serve any number of dialogs.
 */
package bookmarks.collection.curator

import android.content.DialogInterface
import android.widget.FrameLayout
import com.clevertap.android.sdk.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val sheetDialog = di as BottomSheetDialog
        val bottomSheet =
            sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // 3 is the expanded state
        behavior.state = 3
    }
}
