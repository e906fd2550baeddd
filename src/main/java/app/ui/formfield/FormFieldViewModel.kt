/*
 * Keeps one form field's SnippetFormFieldData and reports it through FormFieldChangeListener. A
 * click reports the data as it is, while typing first writes the new text into fieldValue.
 * hasFocus is set by FormFieldFocusChangeAdapter and gates the typing reports.
 */
package app.ui.formfield

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import ui.rv.snap.BaseViewModel

class FormFieldViewModel(
    private val listener: FormFieldChangeListener,
    val focusListener: FormFieldFocusListener? = null
) : BaseViewModel<Any?>() {

    var data: SnippetFormFieldData? = null

    var hasFocus = false

    val clickListener = object : View.OnClickListener {
        override fun onClick(item: View?) {
            // Reports without touching fieldValue or checking focus; nothing is sent if data or
            // its fieldKey is null.
            data?.let { item ->
                item.fieldKey?.let {
                    listener?.onFieldChanged(it, data)
                }
            }
        }
    }

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Null counts as empty on both sides. With fieldValue null and text "", nothing
            // happens, while going from "a" to "ab" stores "ab". A null fieldKey skips both the
            // store and the report.
            data?.let { item ->
                item.fieldKey?.takeIf {
                    (data?.fieldValue ?: "") != (s?.toString() ?: "")
                }?.let { fieldKey ->
                    data?.fieldValue = s?.toString()
                    // Only edits made while the field is focused are reported
                    if (hasFocus)
                        listener?.onFieldChanged(fieldKey, data)
                }
            }
        }
    }

    override fun setItem(item: Any?) {
        val formFieldItem = item as SnippetFormFieldData?
        formFieldItem?.let {
            data = it
            notifyChange()
        }
    }
}
