package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Extra spacing at the sides, base spacing on top; the bottom returns the Int.MIN_VALUE marker
 * rather than a pixel value.
 */
class EditionOnboardingCuratorCurateInnerListClosure1x10x1 : SpacingConfiguration {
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
        return Int.MIN_VALUE
    }
}
