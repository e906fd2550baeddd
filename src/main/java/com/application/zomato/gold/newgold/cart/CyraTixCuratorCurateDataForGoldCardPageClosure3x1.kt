/*
 * Gives top and bottom spacing from the sushi_spacing_page_side dimension and returns
 * Int.MIN_VALUE for left and right.
 */
package com.application.zomato.gold.newgold.cart

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class CyraTixCuratorCurateDataForGoldCardPageClosure3x1 : SpacingConfiguration {
    override val bottomSpacing: Int get() {
        // Reads the dimension through getDimensionPixelOffset, not the getDimensionPixelSize call
        // that the otherwise identical Closure2 class uses.
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    /**
     * Left and right skip the resource lookup and return the constant directly.
     */
    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
