/*
 * Shows a form-field error on the matching form row. It finds the first SnippetFormFieldData in
 * the adapter whose fieldKey equals the error's key, ignoring case. It sets that row's error text,
 * then posts a FieldErrorUpdater so the adapter refreshes that row through the RecyclerView's
 * queue.
 */
package app.fw.capture

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.personalinfo.view.BaseCaptureInfoFragment
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import app.fw.formerror.FormFieldErrorText
import app.payments.base.TextDataMapper

class FieldErrorObserver<T>(val fragment: BaseCaptureInfoFragment<*>) : Observer<FormFieldErrorText?> {
    override fun onChanged(fieldError: FormFieldErrorText?) {
        fieldError?.also {
            val error = fieldError.error
            val key = fieldError.key
            val integer = fragment.adapter.items.indexOfFirst {
                it is SnippetFormFieldData && it.fieldKey.equals(key, true)
            }.takeIf { it != -1 }
            integer?.also {
                // Example: key "email" matches a row keyed "Email" at index 2, so that row gets
                // the error text and index 2 is refreshed.
                val data = fragment.adapter.items.getOrNull(integer) as? SnippetFormFieldData
                val errorText = TextDataMapper.createText(null, error)
                data?.errorText = errorText
                data?.run {
                    fragment.binding?.recyclerView?.post(FieldErrorUpdater(this, integer, this@FieldErrorObserver, integer, error))
                }
            }
        }
    }
}
