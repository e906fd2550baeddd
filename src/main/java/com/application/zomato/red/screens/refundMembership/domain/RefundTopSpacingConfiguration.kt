package com.application.zomato.red.screens.refundMembership.domain

import app.utils.ResourceHelper
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Spacing for the image text snippet. Only the top spacing differs from the list spacing. Bottom,
 * left and right use the same shared dimension.
 */
class RefundTopSpacingConfiguration : SpacingConfiguration {
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(2131166886)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(2131166892)
    }

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(2131166892)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(2131166892)
    }
}
