package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.kit.atoms.snippets.config.holder.BackgroundColorItem
import f.j.b.f.h.a.um

/**
 * Wraps a list of calculation rows as one item; all fields default to null so it can be built
 * empty.
 */
data class ZCalculationsSnippetDataType1(
    val list: List<CalculationsSnippetDataType1>? = null,
    override var bgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null,
) : UniversalRvData, BackgroundColorItem, SpacingConfigurationHolder {

    // Spacing values are resolved from the spacing configuration by the shared helper
    override val bottomSpacing: Int
        get() = um.f1(this)
    /**
     * Each side is read on access, so changes to spacingConfiguration show up without rebuilding
     * this object.
     */
    override val leftSpacing: Int
        get() = um.y1(this)
    override val rightSpacing: Int
        get() = um.I1(this)
    override val topSpacing: Int
        get() = um.P1(this)
}
