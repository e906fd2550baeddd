/*
 * Spaces one item with sushi_spacing_base on the left, right and top, and Int.MIN_VALUE at the
 * bottom.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorAddTimeLineSnippet_1_1 : SpacingConfiguration {
    /**
     * All three base-sized sides read the same dimension, so changing that resource moves them
     * together.
     */
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
