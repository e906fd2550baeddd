/*
 * Sets spacing on the bottom edge only: bottom reads sushi_spacing_page_side, while top, left and
 * right all return Int.MIN_VALUE.
 */
package com.application.zomato.gold.newgold.cart

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class CyraTixCuratorCurateDataForGoldCardPageClosure4 : SpacingConfiguration {
    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    /**
     * Top returns Int.MIN_VALUE here, whereas the Closure2 and Closure3x1 classes give top the
     * same dimension as bottom.
     */
    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
