/*
 * Focuses the first input field in the redeem list and raises the sheet for typing. It finds the
 * field's position in the adapter, reaches its EditText through the visible view holder, requests
 * focus and shows the keyboard, then expands the Material bottom sheet inside the dialog.
 */
package com.zomato.library.edition.redeem

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.switcher.InputType2View
import app.utils.KeyboardHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.library.edition.R
import com.zomato.ui.lib.data.inputtext.ZInputType2Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionRedeemBottomSheetSetDataToListInlinedRunSafelyLambda1(
    private val sheet: EditionRedeemBottomSheet,
    private val list: List<UniversalRvData?>
) : (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        // -1 when the list holds no input field
        val focusPosition = sheet.adapter.items.indexOfFirst { it is ZInputType2Data }
        // Resolves to null when the list has no input item or that row is not laid out, and focus
        // is then left unchanged.
        val editText = sheet.rvRedeem
            ?.findViewHolderForAdapterPosition(focusPosition)
            ?.itemView
            ?.let { it as? InputType2View }
            ?.zInputField
            ?.editText
        editText?.requestFocus()
        KeyboardHelper.showKeyboard(editText)
        // The sheet is expanded even when no input field was found.
        sheet
            .dialog
            ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.apply { BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED }
    }
}
