package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Pico spacing on the sides for inner list items; top and bottom return the Int.MIN_VALUE marker.
 */
class EditionOnboardingCuratorCurateInnerListClosure1x3x1 : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_pico)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_pico)
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
