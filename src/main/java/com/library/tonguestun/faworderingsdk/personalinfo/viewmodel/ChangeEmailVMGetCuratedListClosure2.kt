/*
 * Stores a form field's data in the ChangeEmailVM formFields map, keyed by fieldKey.
 */
package com.library.tonguestun.faworderingsdk.personalinfo.viewmodel

import app.personalinfo.viewmodel.ChangeEmailViewModel as ChangeEmailVM
import com.library.tonguestun.faworderingsdk.refercompany.persistence.FormField
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData

class ChangeEmailVMGetCuratedListClosure2(val viewModel: ChangeEmailVM) : Function2<FormField, SnippetFormFieldData, Unit> {
    override fun invoke(field: FormField, formData: SnippetFormFieldData) {
        // A null fieldKey falls back to "", so all such fields overwrite the same entry.
        viewModel.formFields[field.fieldKey ?: ""] = formData
    }
}
