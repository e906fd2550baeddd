/*
 * Wraps a parsed CheckBox2Data for a list, adding a group id, layout and span settings, and a
 * checked state of its own.
 */
package com.zomato.ui.lib.data.checkbox

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.layout.LayoutConfigProvider

open class ZCheckBox2Data(
    val checkBoxData: CheckBox2Data?,
    val checkboxGroupID: String? = null
) : UniversalRvData, LayoutConfigProvider, LayoutConfigHolder {

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
    override var spanLayoutConfig: SpanLayoutConfig? = null
    var isChecked = false

    init {
        // Toggling isChecked later leaves checkBoxData unchanged. Example: when defaultChecked is
        // null or checkBoxData is null, the box starts unchecked.
        isChecked = checkBoxData?.defaultChecked ?: false
    }

    companion object {}

}
