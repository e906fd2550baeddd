/*
 * Input field holder for the cart address form that adds focus-driven hints, regex validation and
 * tracking on top of InputTextViewHolder. bind wires a focus listener, puts the field into its
 * unfocused state and validates the current text, so the error state matches the data as soon as
 * the row is shown.
 */
package app.ralrerio.cartpage.view

import android.view.View
import android.view.inputmethod.EditorInfo
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.data.text.ZTextData
import app.location.TrackingDispatcher
import f.j.b.f.h.a.um
import app.switcher.InputTextViewHolder

class CartAddressViewHolder(view: View) : InputTextViewHolder(view) {

    companion object {
        const val defaultIndex: Int = 0
    }

    override fun bind(data: ZInputTypeData) {
        super.bind(data)
        // Each bind replaces the previous focus listener, and the new listener captures the data
        // from the latest bind.
        textInputField.getInputEditText().setOnFocusChangeListener { _, haveFocus ->
            updateHint(data, haveFocus)
            if (haveFocus) {
                toggleSoftKeyboard()
            }
            val inputExtras = data.inputTextData
            inputExtras?.let {
                // Without a regex, any non-empty text is valid. With a regex, the whole text must
                // match, because Kotlin's matches requires a full match.
                val isFieldValid = if (it.validationRegex == null) {
                    data.text != null && data.text?.isNotEmpty()!!
                } else {
                    data.text?.matches(it.validationRegex!!.toRegex()) == true
                }
                // Gaining focus sends a tap event and losing focus sends textfield_filled, with
                // the validity result as var4.
                TrackingDispatcher.trackEvents(inputExtras, if (haveFocus) "tap" else "textfield_filled", mapOf("var4" to isFieldValid.toString()))
            }
        }
        updateHint(data, false)
        textInputField.getInputEditText().setSingleLine()
        textInputField.getInputEditText().imeOptions = EditorInfo.IME_ACTION_DONE
        validateInput(data, data.text ?: "")
    }

    override fun validateInput(data: ZInputTypeData, text: String) {
        val inputExtras = data.inputTextData
        if (inputExtras?.validationRegex != null) {
            // Blank text never shows an error. Example: with regex \d{6}, "12a" shows the error
            // text and "" clears it.
            val errorText = if (!text.matches(inputExtras.validationRegex!!.toRegex()) && !text.isBlank()) {
                data.inputTextData?.errorText?.text
            } else {
                null
            }
            // setError is called only when the error actually changes.
            if (errorText != textInputField.getError()) {
                textInputField.setError(errorText)
            }
            return
        }
        // A field without a regex never shows an error.
        textInputField.setError(null)
    }

    // Shows the hint as floating label while focused, inside the field otherwise
    fun updateHint(data: ZInputTypeData, hasFocus: Boolean) {
        val context = containerView.context
        val hintText = ZTextData.create(24, data.inputTextData?.hint, null, null, null, null, null, 0, 2131100412)
        val text = data.text
        // When focused, the hint moves to the layout and the edit text's own hint is cleared.
        if (hasFocus) {
            textInputField.setHint(hintText.text)
            val editText = textInputField.getEditText()
            editText?.setHint(null as CharSequence?)
        } else {
            val editText = textInputField.getEditText()
            if (editText != null) {
                editText.setHint(um.L1(context, hintText, null, false))
            }
            // When unfocused with text present, the layout keeps its hint; the layout hint is
            // cleared only for blank text.
            if (text == null || text.isBlank()) {
                textInputField.setHint(null as CharSequence?)
            }
        }
    }
}
