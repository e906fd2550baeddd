/*
 * Fixed spacing with only a top gap of sushi_spacing_extra. The other three sides return
 * Int.MIN_VALUE rather than a pixel size.
 */
package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionOnboardingCuratorCurateClosure1x12x1: SpacingConfiguration {
    /**
     * The dimension is looked up again through ResourceHelper on every read.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

}
