/*
 * Gives one item sushi_spacing_base on both sides, a sushi_spacing_extra gap on top, and
 * Int.MIN_VALUE at the bottom. Each resource is read fresh on every access.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorAddSliderSnippetType1_3_1 : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    /**
     * This is a constant, so no resource lookup happens for the bottom side.
     */
    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
