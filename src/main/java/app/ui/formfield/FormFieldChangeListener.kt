/*
 * Callback receiving a form field's key and its current data.
 */
package app.ui.formfield

import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData

interface FormFieldChangeListener {
    fun onFieldChanged(fieldKey: String?, data: SnippetFormFieldData?)
}
