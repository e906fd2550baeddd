package com.application.zomato.red.screens.cancelmembership.curators

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Gives items the page-side dimension horizontally and the base dimension vertically, all as pixel
 * offsets resolved on each call.
 */
class BottomSheetGoldRefundInfoCuratorGetSpacingConfigurationClosure : SpacingConfiguration {
    override fun getLeftSpacing(): Int =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override fun getRightSpacing(): Int =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override fun getBottomSpacing(): Int  =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    override fun getTopSpacing(): Int  =  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
}
