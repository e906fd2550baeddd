/*
 * Makes the keyboard's Done and Next actions behave like a tap on the sheet's apply button, then
 * hides the keyboard.
 */
package app.pro.activation

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.utils.KeyboardHelper
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet

class EditorActionListener(val sheet: ProActivationCodeBottomSheet) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            sheet.applyButton?.performClick()
            KeyboardHelper.hideKeyboardFromView(sheet.context, sheet.inputField?.editText)
            handled = true
        }
        // Returning false for other actions lets the text view run its default handling.
        return handled
    }
}
