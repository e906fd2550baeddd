/*
 * Inner-list spacing that sets every side to a resolved dimension: dimen_0 on left, right and
 * bottom, and sushi_spacing_extra on top.
 */
package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionOnboardingCuratorCurateInnerListClosure1x8x2 : SpacingConfiguration {
    /**
     * This class uses getDimensionPixelOffset rather than getDimensionPixelSize. It also returns
     * the dimen_0 resource instead of Int.MIN_VALUE for the sides given dimen_0.
     */
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    }
}
