/*
 * Flashes a field's counter into its over-limit colours when the character limit is hit, gives
 * haptic feedback, then restores the colours from the field's real text length after debounceMs.
 * The view's shared handler holds the pending restore.
 */
package app.form.textfield

import android.view.HapticFeedbackConstants
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.molecules.ZTextInputField

class CounterLimitListener(
    private val view: FormFieldView,
    private val data: TextFieldData,
) : CharLimitListener {
    override fun onLimitReached() {
        // One past maxTextLength is always greater than the limit, so updateCounter picks the red
        // stroke and text colours. With no limit it passes 1 and a null max, so the colours stay
        // grey.
        view.updateCounter(
            counterView = view.counterView,
            count = (data.maxTextLength ?: 0) + 1,
            maxLength = data.maxTextLength,
        )

        view.counterView?.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
        )
        // Cancels any restore still pending, so hitting the limit again restarts the red period
        // instead of being cut short.
        view.handler.removeCallbacksAndMessages(null)
        view.handler.postDelayed(
            {
                view.updateCounter(
                    counterView = view.counterView,
                    count = view.findViewById<ZTextInputField>(R.id.edit_text)?.editText?.length() ?: 0,
                    maxLength = data.maxTextLength,
                )
            },
            view.debounceMs,
        )
    }
}
