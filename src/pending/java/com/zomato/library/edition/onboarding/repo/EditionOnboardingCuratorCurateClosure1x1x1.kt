package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Fixed spacing with extra side margins; top and bottom return Int.MIN_VALUE, left for the caller
 * to interpret rather than applied as pixels.
 */
class EditionOnboardingCuratorCurateClosure1x1x1 : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getTopSpacing(): Int {
        // Int.MIN_VALUE here is a marker value, not a real offset.
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
