/*
 * Groups calculation rows into a single list item that also carries a background color, spacing
 * and layout settings. Each of the four spacing getters reads the matching side from
 * spacingConfiguration and returns 0 when it is null, so a null configuration gives 0 on every
 * side.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.BackgroundColorItem

data class ZCalculationsSnippetDataType1(
    val list: List<CalculationsSnippetDataType1>? = null,
    override var bgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null,
) : UniversalRvData, BackgroundColorItem, SpacingConfigurationHolder {

    // Spacing values are resolved from the spacing configuration by the shared helper
    override val bottomSpacing: Int
        get() = (spacingConfiguration?.bottomSpacing ?: 0)
    override val leftSpacing: Int
        get() = (spacingConfiguration?.leftSpacing ?: 0)
    override val rightSpacing: Int
        get() = (spacingConfiguration?.rightSpacing ?: 0)
    override val topSpacing: Int
        get() = (spacingConfiguration?.topSpacing ?: 0)
}
