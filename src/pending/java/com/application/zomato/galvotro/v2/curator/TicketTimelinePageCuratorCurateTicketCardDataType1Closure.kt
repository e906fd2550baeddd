package com.application.zomato.galvotro.v2.curator

import com.application.zomato.galvotro.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

import app.utils.ResourceHelper

/**
 * Only the bottom is set, to macro spacing, so consecutive cards are spaced apart while other
 * sides stay unset.
 */
class TicketTimelinePageCuratorCurateTicketCardDataType1Closure: SpacingConfiguration {
    override fun getLeftSpacing(): Int =  Int.MIN_VALUE

    override fun getTopSpacing(): Int = Int.MIN_VALUE

    override fun getRightSpacing(): Int =  Int.MIN_VALUE

    override fun getBottomSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
}
