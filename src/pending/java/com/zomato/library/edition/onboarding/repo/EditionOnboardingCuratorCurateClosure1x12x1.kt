package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Only the top gets extra spacing; the other three sides return the Int.MIN_VALUE marker.
 */
class EditionOnboardingCuratorCurateClosure1x12x1: SpacingConfiguration {
    override fun getTopSpacing(): Int {
        return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

}
