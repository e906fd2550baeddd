/*
 * Wraps a RadioButton2Data with its radio group id and the mutable state a list item needs:
 * selection, spacing, span layout and the current subtitle text.
 */
package com.zomato.ui.lib.data.radiobutton

import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class ZRadioButton2Data(
        val radioButtonData: RadioButton2Data?,
        val radioGroupID: String? = null
) : SpacingConfigurationHolder, UniversalRvData, LayoutConfigHolder, Serializable {
    override var spacingConfiguration: SpacingConfiguration? = null
    /**
     * Copied once from default_selected, and null counts as unselected. Later changes are not
     * written back to radioButtonData.
     */
    var isSelected = radioButtonData?.isDefaultSelected ?: false
    override var spanLayoutConfig: SpanLayoutConfig? = null
    /**
     * Starts from the subtitle's value text. It is empty when the data, subtitle, valueText or
     * text is null.
     */
    var currentText = radioButtonData?.subtitleData?.valueText?.text ?: ""

    companion object {
        fun create(
            data: RadioButton2Data?,
            radioGroupID: String? = null
        ): ZRadioButton2Data {
            return ZRadioButton2Data(data, radioGroupID)
        }
    }
}
