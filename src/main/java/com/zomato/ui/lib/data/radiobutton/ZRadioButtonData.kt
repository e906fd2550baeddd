/*
 * Wraps a RadioButtonData with its radio group id, a new LayoutConfigData for each instance, and a
 * selection flag copied once from isDefaultSelected, where null means unselected.
 */
package com.zomato.ui.lib.data.radiobutton

import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.layout.LayoutConfigProvider
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

open class ZRadioButtonData(
        val radioButtonData: RadioButtonData?,
        val radioGroupID: String? = null
) : LayoutConfigProvider, UniversalRvData, LayoutConfigHolder {
    override var spanLayoutConfig: SpanLayoutConfig? = null
    override var layoutConfigData = LayoutConfigData();
    var isSelected = radioButtonData?.isDefaultSelected ?: false

    /**
     * The empty companion lets extension functions be called as ZRadioButtonData.name().
     */
    companion object {}
}
