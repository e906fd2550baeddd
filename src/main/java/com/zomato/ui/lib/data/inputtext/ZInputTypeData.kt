package com.zomato.ui.lib.data.inputtext

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * A list row holding a text input: the input's data, the text typed so far (first the prefilled
 * text), whether a loader shows beside it, and its spacing.
 */
open class ZInputTypeData(val inputTextData: InputTextData?) : UniversalRvData {
    var text: String? = inputTextData?.text?.text
    var showLoader: Boolean = false
    var layoutConfigData: LayoutConfigData = LayoutConfigData()

    companion object {
        /**
         * Blank text passes only for an optional input; text passes when it keeps within maxLength
         * and matches validationRegex where one is given.
         */
        fun isValid(data: ZInputTypeData): Boolean {
            val input = data.inputTextData
            val value = data.text
            if (value.isNullOrBlank()) return input?.isOptional == true
            val maxLength = input?.maxLength
            if (maxLength != null && value.length > maxLength) return false
            val regex = input?.validationRegex
            return regex.isNullOrEmpty() || Regex(regex).matches(value)
        }
    }
}
