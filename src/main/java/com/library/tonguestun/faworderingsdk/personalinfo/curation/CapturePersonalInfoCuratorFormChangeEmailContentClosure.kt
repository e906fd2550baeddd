/*
 * A singleton function object of type (FormField, SnippetFormFieldData) -> Unit whose invoke
 * ignores both arguments, so using it as a field-change callback has no effect.
 */
package com.library.tonguestun.faworderingsdk.personalinfo.curation

import com.library.tonguestun.faworderingsdk.refercompany.persistence.FormField
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData

object CapturePersonalInfoCuratorFormChangeEmailContentClosure : (FormField, SnippetFormFieldData) -> Unit {
    override fun invoke(field: FormField, data: SnippetFormFieldData) {
        // Form field changes need no handling here
    }
}
