/*
 * Describes a recycler row of tag items, along with optional button and flow-layout styling, a
 * background color, an id and spacing. The spacing for each side is read from the optional spacing
 * configuration.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.Identifiable

/**
 * buttonDimension is the only non-null styling field and defaults to 2, while every other styling
 * field defaults to null.
 */
data class TagLayoutDataType1(
    val data: List<TagLayoutItemDataType1>? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var buttonDimension: Int = 2,
    var buttonTextSize: Int? = null,
    var buttonTextAppearance: Int? = null,
    var buttonGravity: Int? = null,
    var flowLayoutVerticalSpacing: Int? = null,
    var flowLayoutHorizontalSpacing: Int? = null,
    var flowLayoutConfigData: LayoutConfigData? = null,
    var flowLayoutMaxLines: Int? = null
) : UniversalRvData,
    BackgroundColorItem,
    Identifiable,
    SpacingConfigurationHolder {
    // Spacing values delegate to the shared spacing helpers.
    override val bottomSpacing: Int
        get() = (spacingConfiguration?.bottomSpacing ?: 0)
    /**
     * With no spacingConfiguration, all four sides read 0, so a row built with the defaults
     * reports 0 spacing everywhere.
     */
    override val leftSpacing: Int
        get() = (spacingConfiguration?.leftSpacing ?: 0)
    override val rightSpacing: Int
        get() = (spacingConfiguration?.rightSpacing ?: 0)
    override val topSpacing: Int
        get() = (spacingConfiguration?.topSpacing ?: 0)
}
