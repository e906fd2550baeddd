/*
 * Describes one form-field list row, with its label, type, mandatory flag, key, value, margin,
 * error text and info text.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippetformfield

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.snippet.twotext.MarginData

class SnippetFormFieldData(val fieldLabel: String? = null,
                           val formFieldType: String? = null,
                           val isMandatory: Boolean = false,
                           val fieldKey : String,
                           var fieldValue: String? = null,
                           val margin: MarginData? = null,
                           var errorText: ZTextData? = null,
                           val info: ZTextData? = null
):UniversalRvData
