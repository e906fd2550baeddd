/*
 * Supplies fixed spacing for a list section as a SpacingConfiguration: top, left and right use the
 * page side dimension and bottom uses the femto dimension.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import com.library.zomato.ordering.R.dimen
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import app.utils.ResourceHelper

// Spacing around the dine text section: page side padding, small bottom gap.
class DineHistoryOrderCuratorImplGetDineTextSectionClosure : SpacingConfiguration {
    /**
     * Each getter looks up its dimension through ResourceHelper on every read, and nothing is
     * cached.
     */
    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(dimen.sushi_spacing_femto)

    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(dimen.sushi_spacing_page_side)

    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(dimen.sushi_spacing_page_side)

    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(dimen.sushi_spacing_page_side)
}
