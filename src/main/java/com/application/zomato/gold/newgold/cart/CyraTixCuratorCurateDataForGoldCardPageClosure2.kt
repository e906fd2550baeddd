/*
 * Supplies vertical spacing for a list item: top and bottom both read the sushi_spacing_page_side
 * dimension, while left and right return Int.MIN_VALUE instead of a dimension.
 */
package com.application.zomato.gold.newgold.cart

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class CyraTixCuratorCurateDataForGoldCardPageClosure2 : SpacingConfiguration {
    /**
     * The getter runs on each read, so the resource is looked up every time and never cached in a
     * field.
     */
    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    }

    /**
     * Int.MIN_VALUE comes straight from the getter, with no resource lookup, unlike top and
     * bottom.
     */
    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
