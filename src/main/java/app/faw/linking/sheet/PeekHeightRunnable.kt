package app.faw.linking.sheet

import android.view.View
import com.application.zomato.privolia.syrorex.view.SyroRexConfirmationBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Run once the sheet's content is laid out: the sheet opens tall enough to show all of it.
 */
class PeekHeightRunnable(
    private val sheet: SyroRexConfirmationBottomSheet,
    private val contentView: View
) : Runnable {
    override fun run() {
        if (!sheet.isAdded) return
        val parent = contentView.parent as? View ?: return
        BottomSheetBehavior.from(parent).peekHeight = contentView.height
    }
}
