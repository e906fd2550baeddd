package com.zomato.ui.lib.data.inputtext

import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * A list row holding a text input of the second kind: the input's data, the text typed so far
 * (first the prefilled value), the edit text's width (a dimension resource, when fixed) and the
 * row's spacing.
 */
open class ZInputType2Data(val inputTextData: InputText2Data?) : UniversalRvData, SpacingConfigurationHolder {
    var text: String? = inputTextData?.valueText?.text
    var editTextWidth: Int? = null
    override var spacingConfiguration: SpacingConfiguration? = null
}
