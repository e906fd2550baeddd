/*
 * Holds the data for a generic view-pager snippet whose pages are ViewPagerGenericSnippetItemData,
 * together with optional spacing and a background colour. Each side's spacing is read from
 * spacingConfiguration on every access, so replacing that configuration changes all four values at
 * once.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import app.ui.recycler.decor.BackgroundColorItem
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ViewPagerGenericSnippetData(override var spacingConfiguration: SpacingConfiguration? = null,
                                       override var bgColor: ColorData? = null)
    : BaseViewPagerSnippetData<ViewPagerGenericSnippetItemData>(), UniversalRvData,
    SpacingConfigurationHolder, BackgroundColorItem {

    /**
     * With no spacingConfiguration, each side falls back to 0, so callers never get a null
     * spacing.
     */
    override val leftSpacing: Int get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int get() = (spacingConfiguration?.rightSpacing ?: 0)

    override val bottomSpacing: Int get() = (spacingConfiguration?.bottomSpacing ?: 0)

    override val topSpacing: Int get() = (spacingConfiguration?.topSpacing ?: 0)
}
