/*
 * Callback contract for form rows: receives a field's data and focus changes.
 */
package com.zomato.ui.lib.data.textfield

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface FormFieldInteraction : UniversalRvData {
    fun handleFormField(formFieldData: FormFieldData)
    fun onFocusChange(isFocused: Boolean)
}
