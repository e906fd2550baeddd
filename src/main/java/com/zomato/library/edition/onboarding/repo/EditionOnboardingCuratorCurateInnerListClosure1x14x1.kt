/*
 * Inner-list spacing with sushi_spacing_extra on left, right and top and Int.MIN_VALUE at the
 * bottom. These are the same values as Closure1x8x1 and Closure1x9x1.
 */
package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionOnboardingCuratorCurateInnerListClosure1x14x1: SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    /**
     * The top uses sushi_spacing_extra here, unlike the sushi_spacing_base top of
     * InnerListClosure1x10x1 and 1x11x1.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
