package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Side margins depend on the item: only an explicit true for shouldShowMargin gives them, while
 * null or false yields Int.MIN_VALUE.
 */
class EditionOnboardingCuratorCurateClosure1x10x1(val item: EditionContainerModel): SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        // Comparing with true treats a null shouldShowMargin the same as false.
        return if(item.shouldShowMargin == true) ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_extra) else Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return if(item.shouldShowMargin == true) ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_extra) else Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
            return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
            return Int.MIN_VALUE
    }
}
