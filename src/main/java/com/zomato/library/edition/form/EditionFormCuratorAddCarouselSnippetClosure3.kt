/*
 * Spacing configuration whose top spacing is the base spacing dimension in pixels, while bottom,
 * left and right all return Int.MIN_VALUE.
 */
package com.zomato.library.edition.form

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class EditionFormCuratorAddCarouselSnippetClosure3 : SpacingConfiguration {

    /**
     * As a getter, this reads the dimension resource on every access instead of storing it once.
     */
    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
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
