package com.zomato.library.edition.form

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Spacing for this carousel only sets the top gap; the other three sides return Int.MIN_VALUE,
 * which the shown code uses as "no value".
 */
class EditionFormCuratorAddCarouselSnippetClosure3 : SpacingConfiguration {

    override fun getTopSpacing() : Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getBottomSpacing() : Int {
        return Int.MIN_VALUE
    }

    override fun getLeftSpacing() : Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing() : Int {
        return Int.MIN_VALUE
    }
}
