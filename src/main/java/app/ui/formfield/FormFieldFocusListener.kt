/*
 * Callback receiving a field's key and whether it gained focus.
 */
package app.ui.formfield

interface FormFieldFocusListener {
    fun onFocusChanged(fieldKey: String?, hasFocus: Boolean)
}
