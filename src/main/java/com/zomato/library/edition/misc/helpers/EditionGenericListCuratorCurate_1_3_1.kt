/*
 * Chooses spacing from the wrapped EditionContainerModel. The sides get sushi_spacing_extra only
 * when shouldShowMargin is true, the top always gets sushi_spacing_extra, and the bottom is
 * Int.MIN_VALUE.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

// Side spacing is applied only when the snippet asks for a margin
class EditionGenericListCuratorCurate_1_3_1(val snippet : EditionContainerModel) : SpacingConfiguration {
    /**
     * The ==true test treats a null shouldShowMargin the same as false, so either one gives
     * Int.MIN_VALUE. The flag is re-checked on every read rather than fixed when the object is
     * built.
     */
    override val leftSpacing: Int get() {
        return if(snippet.shouldShowMargin==true) ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra) else Int.MIN_VALUE
    }

    /**
     * Uses the same condition as leftSpacing, so both sides always get the same value.
     */
    override val rightSpacing: Int get() {
        return if(snippet.shouldShowMargin==true) ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra) else Int.MIN_VALUE
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
