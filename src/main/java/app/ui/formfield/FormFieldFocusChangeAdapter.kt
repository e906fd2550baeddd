/*
 * Copies focus into the view model first, then notifies the optional focus listener with the
 * field's key.
 */
package app.ui.formfield

import android.view.View

class FormFieldFocusChangeAdapter(private val viewModel: FormFieldViewModel) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        viewModel.hasFocus = hasFocus
        viewModel.focusListener?.onFocusChanged(viewModel.data?.fieldKey, hasFocus)
    }
}
