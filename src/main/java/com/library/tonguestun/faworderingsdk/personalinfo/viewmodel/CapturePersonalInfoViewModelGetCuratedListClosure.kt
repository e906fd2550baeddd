/*
 * Stores a form field's data in the view model's formFields, keyed by the field's fieldKey.
 */
package com.library.tonguestun.faworderingsdk.personalinfo.viewmodel

import app.personalinfo.viewmodel.RepositoryFormViewModel as CapturePersonalInfoViewModel
import com.library.tonguestun.faworderingsdk.refercompany.persistence.FormField
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData

class CapturePersonalInfoViewModelGetCuratedListClosure(val repository: CapturePersonalInfoViewModel) : Function2<FormField, SnippetFormFieldData, Unit> {
    override fun invoke(field: FormField, formData: SnippetFormFieldData) {
        // Every field with a null fieldKey shares the "" entry, so each one overwrites the last.
        repository.formFields[field.fieldKey ?: ""] = formData
    }
}
