/*
 * Spacing configuration with Int.MIN_VALUE on left, top and right. The bottom is the
 * sushi_spacing_macro dimension, looked up through ResourceHelper on every read.
 */
package com.application.zomato.galvotro.v2.curator

import com.application.zomato.galvotro.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

import app.utils.ResourceHelper

class TicketTimelinePageCuratorCurateTicketCardDataType1Closure: SpacingConfiguration {
    override val leftSpacing: Int get() =  Int.MIN_VALUE

    override val topSpacing: Int get() = Int.MIN_VALUE

    override val rightSpacing: Int get() =  Int.MIN_VALUE

    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
}
