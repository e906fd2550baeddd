package com.application.zomato.red.screens.refundMembership.domain

import app.utils.ResourceHelper
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Spacing for the image text snippet. Only the top spacing differs from the list spacing. Bottom,
 * left and right use the same shared dimension.
 */
class RefundTopSpacingConfiguration : SpacingConfiguration {
    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(2131166886)
    }

    override fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(2131166892)
    }

    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(2131166892)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(2131166892)
    }
}
