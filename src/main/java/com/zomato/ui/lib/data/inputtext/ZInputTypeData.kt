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
}
