/*
 * Inner-list spacing with vertical gaps only: sushi_spacing_base on top and bottom and
 * Int.MIN_VALUE on left and right.
 */
package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionOnboardingCuratorCurateInnerListClosure1x9x1 : SpacingConfiguration {
    /**
     * This is the opposite pattern to InnerListClosure1x1x1, which sets only the horizontal sides.
     */
    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }
}
