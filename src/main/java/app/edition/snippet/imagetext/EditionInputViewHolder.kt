/*
 * Input-field row whose text watcher validates every non-empty change. For date-typed inputs it
 * inserts slash separators. It then copies the field's current text back into the input data.
 */
package app.edition.snippet.imagetext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.switcher.InputTextViewHolder
import com.zomato.ui.lib.data.inputtext.ZInputTypeData

class EditionInputViewHolder(itemView: View) : InputTextViewHolder(itemView) {

    override fun createTextWatcher(zInputTypeData: ZInputTypeData) = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            text?.toString()?.let { stringText ->
                if (stringText.isNotEmpty())
                    validateInput(zInputTypeData, stringText)

                // Example: typing the second digit gives length 2 with count greater than before,
                // so "12" becomes "12/". The append fires this watcher again at length 3, which
                // adds nothing. The fifth character turns "12/05" into "12/05/".
                when (zInputTypeData.inputTextData?.inputType) {
                    "date" -> {
                        // add "/" while typing a date, not while deleting it
                        if (before < count &&
                            (stringText.length == 2 || stringText.length == 5)
                        ) {
                            textInputField.editText.append("/")
                        }
                    }
                }
                // keep the data's text in sync with the field
                zInputTypeData.text = textInputField.editText.text?.toString()
            }
        }
    }
}
