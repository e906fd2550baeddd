/*
 * Inner-list spacing that matches InnerListClosure1x1x1 side for side: sushi_spacing_pico on left
 * and right and Int.MIN_VALUE on top and bottom, resolved on each read.
 */
package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionOnboardingCuratorCurateInnerListClosure1x3x1 : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    }

    /**
     * Only the horizontal sides receive a pixel size, while the vertical ones return
     * Int.MIN_VALUE.
     */
    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
