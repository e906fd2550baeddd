package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import app.common.base.util.helper.spacing.ListUtils
import app.ui.snippet.base.contract.model.color.BackgroundColorItem
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Snippet data for a generic view pager. Both fields default to null, so it can be built with no
 * arguments, and as a data class its equality covers only these two constructor fields.
 */
data class ViewPagerGenericSnippetData(override var spacingConfiguration: SpacingConfiguration? = null,
                                       override var bgColor: ColorData? = null)
    : BaseViewPagerSnippetData<ViewPagerGenericSnippetItemData>(), UniversalRvData,
    SpacingConfigurationHolder, BackgroundColorItem {

    /**
     * All four spacing getters pass this object to ListUtils, which reads the spacing from it.
     */
    override fun getLeftSpacing(): Int = ListUtils.getLeftSpacing(this)

    override fun getRightSpacing(): Int = ListUtils.getRightSpacing(this)

    override fun getBottomSpacing(): Int = ListUtils.getBottomSpacing(this)

    override fun getTopSpacing(): Int = ListUtils.getTopSpacing(this)
}
