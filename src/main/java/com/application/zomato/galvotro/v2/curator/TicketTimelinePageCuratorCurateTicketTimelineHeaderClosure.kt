/*
 * Spacing configuration with Int.MIN_VALUE on left and right. The top is sushi_spacing_micro and
 * the bottom is sushi_spacing_macro, and both are looked up through ResourceHelper each time they
 * are read.
 */
package com.application.zomato.galvotro.v2.curator

import com.application.zomato.galvotro.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

import app.utils.ResourceHelper

class TicketTimelinePageCuratorCurateTicketTimelineHeaderClosure : SpacingConfiguration {
    override val leftSpacing: Int get() = Int.MIN_VALUE

    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    override val rightSpacing: Int get() = Int.MIN_VALUE

    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
}
