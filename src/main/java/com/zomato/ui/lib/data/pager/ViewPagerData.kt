/*
 * Turns a list of pager items into a single recycler list entry, with an id, an optional spacing
 * configuration and a background colour.
 */
package com.zomato.ui.lib.data.pager

import app.common.ui.layout.spacing.util.ListUtils
import app.ui.recycler.decor.BackgroundColorItem
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ViewPagerData(
    var pagerItems: List<ViewPagerItem>,
    var pagerID: String?,
    override var spacingConfiguration: SpacingConfiguration?,
    override var bgColor: ColorData?
) : UniversalRvData, SpacingConfigurationHolder, BackgroundColorItem {
    /**
     * These getters have no backing field and ask ListUtils again on every read, so a new
     * spacingConfiguration takes effect at once.
     */
    override val bottomSpacing: Int get() = ListUtils.getBottomSpacing(this)
    override val leftSpacing: Int get() = ListUtils.getLeftSpacing(this)
    override val topSpacing: Int get() = ListUtils.getTopSpacing(this)
    override val rightSpacing: Int get() = ListUtils.getRightSpacing(this)
}
