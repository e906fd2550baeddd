/*
 * Moves focus to the sheet's input field, and does nothing when the feedback holder or the field
 * is null.
 */
package app.ui.cost

import com.library.zomato.ordering.views.InputTextBottomSheet

class PresenterPostAction(val sheet: InputTextBottomSheet) : Runnable {
    override fun run() {
        val holder = sheet.feedbackHolder
        if (holder != null) {
            holder.inputField?.requestFocus()
        }
    }
}
