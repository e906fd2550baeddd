/*
 * Gives the image-text snippet on the refund page fixed spacing: a micro gap on top and page-side
 * spacing on the other three edges. Each value is read in pixels through ResourceHelper every time
 * it is accessed.
 */
package com.application.zomato.red.screens.refundMembership.domain

import app.utils.ResourceHelper
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.application.zomato.R

class RefundTopSpacingConfiguration : SpacingConfiguration {
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    }

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    }
}
