package app.switcher

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.molecules.ZTextInputField

/**
 * A list row holding one text input (layout_input_text_type_1): it shows the row's text, copies
 * every edit back into the row's data and shows the data's error text while the text fails its
 * validation regex. Subclasses change the watcher or the validation.
 */
open class InputTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val containerView: View = itemView

    val textInputField: ZTextInputField = itemView.findViewById(R.id.text_input_field)

    private var textWatcher: TextWatcher? = null

    open fun bind(data: ZInputTypeData) {
        val editText = textInputField.editText
        // The previous row's watcher is removed first, so setting this row's text doesn't write
        // into the previous row's data.
        textWatcher?.let { editText.removeTextChangedListener(it) }
        editText.setText(data.text ?: "")
        editText.hint = ""
        textWatcher = createTextWatcher(data).also { editText.addTextChangedListener(it) }
        editText.onFocusChangeListener = FocusChangeListener(this, data)
        data.text?.takeIf { it.isNotEmpty() }?.let { validateInput(data, it) }
    }

    /** Copies each edit into the row's data and validates non-empty text. */
    open fun createTextWatcher(data: ZInputTypeData): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: return
            data.text = text
            if (text.isNotEmpty()) validateInput(data, text)
        }
    }

    /**
     * Shows the data's error text while the text doesn't match the validation regex; without a
     * regex, or with matching text, the error is cleared.
     */
    open fun validateInput(data: ZInputTypeData, text: String) {
        val regex = data.inputTextData?.validationRegex
        val valid = regex == null || text.matches(regex.toRegex())
        textInputField.editText.error = if (valid) null else data.inputTextData?.errorText?.text
    }

    /** The placeholder shown as the hint while the field is focused. */
    fun getHelpTextData(data: ZInputTypeData): CharSequence? = data.inputTextData?.placeholder?.text

    /** Opens the keyboard for the field (or closes it when it is open). */
    fun toggleSoftKeyboard() {
        val editText = textInputField.editText
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}
