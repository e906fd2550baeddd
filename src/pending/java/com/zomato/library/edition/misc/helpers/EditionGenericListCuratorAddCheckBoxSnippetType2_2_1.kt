package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

// Spacing config for type 2 of add checkbox snippet used in edition
class EditionGenericListCuratorAddCheckBoxSnippetType2_2_1: SpacingConfiguration{
    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
    }

    /**
     * Bottom alone returns Int.MIN_VALUE. The other three sides are looked up from dimens on every
     * call, and nothing is cached.
     */
    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
