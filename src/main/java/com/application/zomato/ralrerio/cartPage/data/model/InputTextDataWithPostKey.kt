/*
 * Wraps an optional input text model together with a post key, so a single object works both as
 * the field's data and as a PostKeyHolder.
 */
package com.application.zomato.ralrerio.cartPage.data.model

import app.ui.snippet.listener.PostKeyHolder
import com.zomato.ui.lib.data.inputtext.InputTextData

data class InputTextDataWithPostKey(
    val inputTextData: InputTextData? = null,
    override val postKey: String? = null,
) : InputTextData(), PostKeyHolder {
    /**
     * Only these seven fields are copied from the wrapped object. When inputTextData is null,
     * every inherited field keeps whatever InputTextData() set.
     */
    init {
        inputTextData?.let {
            id = it.id
            text = it.text
            placeholder = it.placeholder
            errorText = it.errorText
            validationRegex = it.validationRegex
            isOptional = it.isOptional
            maxLength = it.maxLength
        }
    }
}
