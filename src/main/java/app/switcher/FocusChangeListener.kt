package app.switcher

import android.view.View
import com.zomato.ui.lib.data.inputtext.ZInputTypeData

/**
 * Shows help text as the hint only while the field is focused, and opens the keyboard when focus
 * arrives.
 */
class FocusChangeListener(
    private val host: InputTextViewHolder,
    private val data: ZInputTypeData
) : View.OnFocusChangeListener {
    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v ?: return

        if (hasFocus) {
            host.toggleSoftKeyboard()
            // If there is no help text, the hint is set empty.
            host.textInputField.editText.hint = host.getHelpTextData(data)?: ""
        } else {
            // The hint is cleared on blur, so the help text appears only while the field is being
            // edited.
            host.textInputField.editText.hint = ""
        }

    }
}
