/*
 * Spaces one item with sushi_spacing_extra on the left and top and Int.MIN_VALUE on the right and
 * bottom, so the two horizontal sides differ.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorAddGridSnippet_2_3 : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }

    /**
     * Unlike leftSpacing, the right side gets the constant, so the two sides are not mirrored.
     */
    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
