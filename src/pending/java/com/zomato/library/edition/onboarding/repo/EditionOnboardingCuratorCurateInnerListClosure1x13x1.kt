package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Every side gets a real resolved value: extra spacing left and right, base spacing top and
 * bottom, so no Int.MIN_VALUE marker is returned.
 */
class EditionOnboardingCuratorCurateInnerListClosure1x13x1: SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getBottomSpacing(): Int {
        return ResourceHelper.getResDimensionPixelSize(R.dimen.sushi_spacing_base)
    }
}
