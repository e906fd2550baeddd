/*
 * Observer that copies each emitted value into the sheet's visibility flag, treating null as
 * false.
 */
package app.cart.ui.sheet

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.cart.ui.specialinstruction.SpecialInstructionsBottomSheet

class SheetVisibilityObserver<T>(val sheet: SpecialInstructionsBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        sheet.isSheetVisible = t as Boolean? ?: false
    }
}
