/*
 * Uses a dimension only for the bottom of one item, sushi_spacing_macro, and returns Int.MIN_VALUE
 * for the top, left and right.
 */
package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorAddSliderSnippetType1_4_1 : SpacingConfiguration {
    /**
     * Resolved through ResourceHelper on each read of the property.
     */
    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    }

    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }

}
