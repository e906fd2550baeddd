/*
 * Handles the apply tap on the activation-code sheet. It reads the typed code, ignores blank
 * input, and then starts tracking and the code check as separate coroutines. Tracking runs in
 * GlobalScope under a CrashExceptionHandler. The check runs through the sheet's own launch with a
 * sheet-specific handler closure.
 */
package app.pro.activation

import android.view.View
import app.pro.network.CrashExceptionHandler
import com.application.zomato.pro.common.ProTrackingHelperExecuteClosure
import com.application.zomato.pro.common.ProTrackingHelperTrackActivationSheetButtonTapClosure
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheetCheckActivationCodeClosure
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheetCheckActivationCodeInlinedCoroutineExceptionHandlerClosure
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActivationClickListener(val sheet: ProActivationCodeBottomSheet, val data: ProApplyActivationCodeActionData?) : View.OnClickListener {

    override fun onClick(v: View) {
        val handlerKey = CoroutineExceptionHandler.Key
        // Clicks are off only while the input is read, and both paths below switch them back on.
        v.isClickable = false

        val editText = sheet.inputField?.editText
        val editTextText = editText?.getText()
        val inputText = java.lang.String.valueOf(editTextText as Any?)

        // Empty or whitespace-only input returns before any tracking or network work.
        if (inputText.length == 0 || inputText.isBlank()) {
            v.isClickable = true
            return
        }
        v.isClickable = true

        val actionData = data
        val trackActivationAction = ProTrackingHelperTrackActivationSheetButtonTapClosure(actionData, inputText)

        val exceptionHandler = CrashExceptionHandler(handlerKey)

        // The handler is registered under CoroutineExceptionHandler.Key, so a tracking failure is
        // logged instead of reaching the default handler.
        GlobalScope.launch(exceptionHandler, block = ProTrackingHelperExecuteClosure(trackActivationAction))

        sheet.progressBar?.visibility = View.VISIBLE
        // INVISIBLE hides the button but keeps its layout space.
        sheet.applyButton?.visibility = View.INVISIBLE

        sheet.launch(
            ProActivationCodeBottomSheetCheckActivationCodeInlinedCoroutineExceptionHandlerClosure(handlerKey, sheet),
            block = ProActivationCodeBottomSheetCheckActivationCodeClosure(sheet, inputText)
        )
    }
}
