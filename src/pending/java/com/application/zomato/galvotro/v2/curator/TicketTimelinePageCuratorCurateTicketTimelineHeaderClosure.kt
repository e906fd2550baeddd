package com.application.zomato.galvotro.v2.curator

import com.application.zomato.galvotro.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

import app.utils.ResourceHelper

/**
 * Micro top and macro bottom spacing separate the header from its neighbours; the sides stay
 * unset.
 */
class TicketTimelinePageCuratorCurateTicketTimelineHeaderClosure : SpacingConfiguration {
    override fun getLeftSpacing(): Int = Int.MIN_VALUE

    override fun getTopSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    override fun getRightSpacing(): Int = Int.MIN_VALUE

    override fun getBottomSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
}
