package com.zomato.library.edition.misc.helpers

import app.utils.ResourceHelper
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Only the vertical sides get a size: bottom uses sushi_spacing_macro and top uses
 * sushi_spacing_extra. Left and right return Int.MIN_VALUE.
 */
class EditionGenericListCuratorCurate_1_11_3_1 : SpacingConfiguration {
    override fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }
}
