/*
 * Gives the spacing for one EditionContainerModel. Left and right follow its shouldShowMargin
 * flag, top is always sushi_spacing_extra, and bottom is always Int.MIN_VALUE.
 */
package com.zomato.library.edition.onboarding.repo

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Every getter reads item each time it is accessed, so a changed flag takes effect on the next
 * read.
 */
class EditionOnboardingCuratorCurateClosure1x10x1(val item: EditionContainerModel): SpacingConfiguration {
    override val leftSpacing: Int get() {
        // A null flag counts as false, which gives Int.MIN_VALUE here and in rightSpacing.
        return if(item.shouldShowMargin == true) ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra) else Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return if(item.shouldShowMargin == true) ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra) else Int.MIN_VALUE
    }

    override val topSpacing: Int get() {
            return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
            return Int.MIN_VALUE
    }
}
