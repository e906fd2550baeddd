package app.order.sdk.library.views

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Posted to a bottom sheet's content once its rows are in: the sheet opens to the content's full
 * height. Nothing happens once the sheet is detached or when the content's parent is not the
 * sheet container.
 */
class WalletViewModel(private val sheet: Fragment, private val view: View) : Runnable {
    override fun run() {
        if (!sheet.isAdded) return
        val container = view.parent as? View ?: return
        val behavior = try {
            BottomSheetBehavior.from(container)
        } catch (e: IllegalArgumentException) {
            return
        }
        behavior.peekHeight = view.height
    }
}
