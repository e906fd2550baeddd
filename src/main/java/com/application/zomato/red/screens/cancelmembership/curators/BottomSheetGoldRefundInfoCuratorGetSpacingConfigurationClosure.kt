/*
 * Supplies list item spacing as pixel offsets: the page-side dimension on the left and right, and
 * the base dimension on the top and bottom.
 */
package com.application.zomato.red.screens.cancelmembership.curators

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class BottomSheetGoldRefundInfoCuratorGetSpacingConfigurationClosure : SpacingConfiguration {
    /**
     * Each getter reads the resource again on every access, so a value is never cached here.
     */
    override val leftSpacing: Int get() =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val rightSpacing: Int get() =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val bottomSpacing: Int get() =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    override val topSpacing: Int get() =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
}
