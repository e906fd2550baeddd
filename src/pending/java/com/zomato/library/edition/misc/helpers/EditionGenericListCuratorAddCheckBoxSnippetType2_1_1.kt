package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Left and right share sushi_spacing_base and top uses sushi_spacing_extra. Only bottom returns
 * Int.MIN_VALUE instead of a resolved size.
 */
class EditionGenericListCuratorAddCheckBoxSnippetType2_1_1 : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
