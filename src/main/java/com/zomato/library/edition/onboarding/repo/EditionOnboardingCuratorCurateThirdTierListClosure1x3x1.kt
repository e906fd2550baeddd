/*
 * Third-tier list spacing with every side set: sushi_spacing_extra on left and right and
 * sushi_spacing_base on top and bottom. Each is looked up through getDimensionPixelSize on every
 * access.
 */
package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionOnboardingCuratorCurateThirdTierListClosure1x3x1 : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    /**
     * These are the same four values as InnerListClosure1x13x1, so both classes change together if
     * either dimension resource changes.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }
}
