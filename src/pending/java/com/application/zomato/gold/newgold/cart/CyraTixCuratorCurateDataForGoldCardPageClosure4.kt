package com.application.zomato.gold.newgold.cart

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Only the bottom carries page-side spacing; top, left and right all return Int.MIN_VALUE.
 */
class CyraTixCuratorCurateDataForGoldCardPageClosure4 : SpacingConfiguration {
    override fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }
}
