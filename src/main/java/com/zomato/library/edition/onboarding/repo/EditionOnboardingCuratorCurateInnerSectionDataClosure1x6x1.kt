/*
 * Section spacing that sets all four sides: sushi_spacing_base on left and right and
 * sushi_spacing_extra on top and bottom. Each is resolved through getDimensionPixelOffset on every
 * read.
 */
package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionOnboardingCuratorCurateInnerSectionDataClosure1x6x1 : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    /**
     * The dimension pairing is swapped from InnerListClosure1x13x1, which puts sushi_spacing_extra
     * on the sides and sushi_spacing_base above and below.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }
}
